/*
 * Defines two protobuf-nano messages: a request with three strings and a response with one boolean
 * and two strings. Each message can parse itself from bytes and write itself back out. Parsing
 * runs through mergeFrom, which the static parseFrom overloads call. Writing runs through writeTo,
 * and computeSerializedSize returns the byte count the base class caches in cachedSize. Both
 * write-side methods skip any field that still holds its default value, so they must change
 * together, field by field.
 */
package app.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface CheckVersionMessages {
  final class CheckVersionRequest extends MessageNano {

    /**
     * Shared zero-length array built on first use; volatile lets the double-checked lock in
     * emptyArray publish the finished array to other threads.
     */
    private static volatile CheckVersionMessages.CheckVersionRequest[] _emptyArray;
    public String platform;
    public String deviceId;
    public String appVersion;

    public static CheckVersionMessages.CheckVersionRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckVersionMessages.CheckVersionRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public CheckVersionRequest() {
      this.setDefaults();
    }

    /**
     * Resets every field to empty and marks the size as not yet computed with -1, returning this
     * so calls can be chained. Fields must stay non-null afterwards, because computeSerializedSize
     * and writeTo call equals on each one.
     */
    public CheckVersionMessages.CheckVersionRequest setDefaults() {
      this.platform = "";
      this.deviceId = "";
      this.appVersion = "";
      this.cachedSize = -1;
      return this;
    }

    /**
     * Parses into a new instance, so no earlier values mix in, and reads until the stream ends.
     */
    public static CheckVersionMessages.CheckVersionRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new CheckVersionMessages.CheckVersionRequest()).mergeFrom(input);
    }

    /**
     * Array form; malformed bytes are reported as InvalidProtocolBufferNanoException.
     */
    public static CheckVersionMessages.CheckVersionRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CheckVersionMessages.CheckVersionRequest(), data);
    }

    /**
     * Overwrites only the fields found in the input and keeps all others, so merging into a used
     * instance mixes old and new values; a field that appears twice keeps the later value.
     */
    public CheckVersionMessages.CheckVersionRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        // A tag packs field number and wire type as number*8+type, so 10, 18 and 26 are fields 1,
        // 2 and 3 with type 2, length-delimited.
        int tag = input.readTag();
        switch(tag) {
          // readTag returns 0 at the end of input, which ends the loop normally.
          case 0:
            return this;
          case 10:
            this.platform = input.readString();
            break;
          case 18:
            this.deviceId = input.readString();
            break;
          case 26:
            this.appVersion = input.readString();
            break;
          // Unknown fields are skipped so senders can add fields; parseUnknownField returns false
          // on an end-group tag, and parsing then stops.
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
        }
      }

    }

    /**
     * Counts only non-empty fields, matching writeTo. For example, platform "abc" adds 1 tag byte,
     * 1 length byte and 3 data bytes, which is 5.
     */
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.platform.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.platform);
      }

      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceId);
      }

      if (!this.appVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.appVersion);
      }

      return size;
    }

    /**
     * Writes fields in ascending number order and skips empty strings, which a reader turns back
     * into defaults. The base-class step runs last.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.platform.equals("")) {
        output.writeString(1, this.platform);
      }

      if (!this.deviceId.equals("")) {
        output.writeString(2, this.deviceId);
      }

      if (!this.appVersion.equals("")) {
        output.writeString(3, this.appVersion);
      }

      super.writeTo(output);
    }
  }

  final class CheckVersionResponse extends MessageNano {

    private static volatile CheckVersionMessages.CheckVersionResponse[] _emptyArray;
    public boolean upgradeRequired;
    public String latestVersion;
    public String message;

    public static CheckVersionMessages.CheckVersionResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckVersionMessages.CheckVersionResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public CheckVersionResponse() {
      this.setDefaults();
    }

    /**
     * The flag defaults to false and the strings to empty; -1 forces the next size query to
     * recompute.
     */
    public CheckVersionMessages.CheckVersionResponse setDefaults() {
      this.upgradeRequired = false;
      this.latestVersion = "";
      this.message = "";
      this.cachedSize = -1;
      return this;
    }

    public static CheckVersionMessages.CheckVersionResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new CheckVersionMessages.CheckVersionResponse()).mergeFrom(input);
    }

    public static CheckVersionMessages.CheckVersionResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CheckVersionMessages.CheckVersionResponse(), data);
    }

    /**
     * Same merge rules as the request, but field 1 is a bool, so its tag is 8 (wire type 0,
     * varint) rather than 10.
     */
    public CheckVersionMessages.CheckVersionResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        switch(tag) {
          case 0:
            return this;
          case 8:
            this.upgradeRequired = input.readBool();
            break;
          case 18:
            this.latestVersion = input.readString();
            break;
          case 26:
            this.message = input.readString();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
        }
      }

    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A false flag is left out; true costs 2 bytes, tag 8 plus the value 1.
      if (this.upgradeRequired != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.upgradeRequired);
      }

      if (!this.latestVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.latestVersion);
      }

      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
      }

      return size;
    }

    /**
     * The skip tests must match computeSerializedSize exactly, or the precomputed size and the
     * written bytes disagree.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.upgradeRequired != false) {
        output.writeBool(1, this.upgradeRequired);
      }

      if (!this.latestVersion.equals("")) {
        output.writeString(2, this.latestVersion);
      }

      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }

      super.writeTo(output);
    }
  }
}
