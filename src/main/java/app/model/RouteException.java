/*
 * Maps an error element with message, code, type, hash, exceptions and friendly text, every one of
 * them optional. All six strings are carried through a Parcel in one fixed order, while toString
 * shows only the first four.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.Element;

/**
 * Default makes Simple map every field, and required false lets any field be missing; the explicit
 * annotations below repeat that rule for each element.
 */
@Default(required = false)
public class RouteException extends AbstractParcelable {
  @Element(name="message", required = false)
  private String message;
  @Element(name="code", required = false)
  private String code;
  @Element(name="type", required = false)
  private String type;
  @Element(name="hash", required = false)
  private String hash;
  @Element(name="exceptions", required = false)
  private String exceptions;
  @Element(name="friendly",required = false)
  private String friendly;
  
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "RouteException{" +
        "message='" + message + '\'' +
        ", code='" + code + '\'' +
        ", type='" + type + '\'' +
        ", hash='" + hash + '\'' +
        '}';
  }

  public static final Parcelable.Creator<RouteException> CREATOR = new RouteExceptionCreator();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString( this.message );
    dest.writeString( this.code );
    dest.writeString( this.type );
    dest.writeString( this.hash );
    dest.writeString( this.exceptions );
    dest.writeString( this.friendly );
  }

  public RouteException() {
  }

  RouteException(Parcel in) {
    super( in );

    this.message = in.readString();
    this.code = in.readString();
    this.type = in.readString();
    this.hash = in.readString();
    this.exceptions = in.readString();
    this.friendly = in.readString();
  }

}
