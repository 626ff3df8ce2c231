package biz.misano.base.ui.widget

import android.content.Context
import android.support.v7.app.AlertDialog
import org.xmlpull.v1.XmlPullParser

/**
 * Shows a changelog read from an XML resource: the header, then each release's version followed
 * by its changes, as plain text.
 */
class ChangelogDialog {

    /**
     * Collects the title and header; build reads the changelog resource each time it is called.
     */
    class Builder(private val context: Context, private val xmlRes: Int) {

        private var titleRes: Int = 0

        private var header: String? = null

        fun setTitle(resId: Int): Builder {
            titleRes = resId
            return this
        }

        fun setHeader(text: String): Builder {
            header = text
            return this
        }

        fun build(): AlertDialog {
            val builder = AlertDialog.Builder(context)
                    .setMessage(readChangelog())
                    .setPositiveButton(android.R.string.ok, null)
            if (titleRes != 0) {
                builder.setTitle(titleRes)
            }
            return builder.create()
        }

        /**
         * Expects <changelog><release version="..."><change>text</change>...</release></changelog>;
         * each release starts a paragraph with its version, each change is a bulleted line.
         */
        private fun readChangelog(): String {
            val text = StringBuilder()
            header?.let { text.append(it).append('\n') }
            val parser = context.resources.getXml(xmlRes)
            try {
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        when (parser.name) {
                            "release" -> text.append('\n').append(parser.getAttributeValue(null, "version")).append('\n')
                            "change" -> text.append("\u2022 ").append(parser.nextText().trim()).append('\n')
                        }
                    }
                    eventType = parser.next()
                }
            } finally {
                parser.close()
            }
            return text.toString().trim()
        }
    }
}
