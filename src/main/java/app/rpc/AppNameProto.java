/*
 * Defines AppNameInfo, a message with two string fields, label as field 1 and description as field
 * 2, each written only when non-empty. computeSerializedSize uses the same empty checks as
 * writeTo, and mergeFrom reads tags until the input ends, with a later value for a field replacing
 * an earlier one.
 */
package app.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface AppNameProto {
  final class AppNameInfo extends MessageNano {
    private static volatile AppNameInfo[] _emptyArray;
    public String label;
    public String description;

    public static AppNameInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AppNameInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public AppNameInfo() {
      clear();
    }

    public AppNameInfo clear() {
      label = "";
      description = "";
      // Marks the cached size unknown so it is recomputed after the fields change.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!label.equals("")) {
        output.writeString(1, label);
      }
      if (!description.equals("")) {
        output.writeString(2, description);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, label);
      }
      if (!description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, description);
      }
      return size;
    }

    @Override
    public AppNameInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tag 10 is field 1 and tag 18 is field 2, both wire type 2 (length-delimited), since a
        // tag is the field number times eight plus the wire type. Tag 0 means no more input.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognized tags are skipped rather than rejected; a false result from the skip
            // ends parsing with the fields read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            label = input.readString();
            break;
          }
          case 18: {
            description = input.readString();
            break;
          }
        }
      }
    }

    public static AppNameInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AppNameInfo(), data);
    }

    public static AppNameInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      return new AppNameInfo().mergeFrom(input);
    }
  }
}
