/*
 * Declares a Simple XML converter for String values. Its read and write methods each throw
 * NotImplementedError whenever they are called.
 */
package app.network.xml

import org.simpleframework.xml.convert.Converter
import org.simpleframework.xml.stream.InputNode
import org.simpleframework.xml.stream.OutputNode

class StringConverter : Converter<String> {

  @Throws(NotImplementedError::class)
  override fun read(node: InputNode): String = throw NotImplementedError()

  @Throws(NotImplementedError::class)
  override fun write(node: OutputNode, value: String) = throw NotImplementedError()
}
