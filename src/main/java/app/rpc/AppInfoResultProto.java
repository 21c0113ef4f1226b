/*
 * Defines AppInfoResult, the response message of checkAppInfo, holding a nested ResultStatus, an
 * int status and six strings. Fields are written only when non-default, in field-number order, and
 * computeSerializedSize repeats the same tests so the reported size matches the bytes written.
 * mergeFrom reads tags until the input ends, merging into the nested message rather than replacing
 * it.
 */
package app.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface AppInfoResultProto {
  final class AppInfoResult extends MessageNano {
    private static volatile AppInfoResult[] _emptyArray;
    public CommonProto.ResultStatus detail;
    public int status;
    public String title;
    public String summary;
    public String iconUrl;
    public String sourceUrl;
    public String sha;
    public String location;

    public static AppInfoResult[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AppInfoResult[0];
          }
        }
      }
      return _emptyArray;
    }

    public AppInfoResult() {
      clear();
    }

    public AppInfoResult clear() {
      // detail defaults to null rather than an empty message, so an absent status differs from one
      // with all default values; writeTo omits it while null.
      detail = null;
      status = 0;
      title = "";
      summary = "";
      iconUrl = "";
      sourceUrl = "";
      sha = "";
      location = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (detail != null) {
        output.writeMessage(1, detail);
      }
      if (status != 0) {
        output.writeInt32(2, status);
      }
      if (!title.equals("")) {
        output.writeString(3, title);
      }
      if (!summary.equals("")) {
        output.writeString(4, summary);
      }
      if (!iconUrl.equals("")) {
        output.writeString(5, iconUrl);
      }
      if (!sourceUrl.equals("")) {
        output.writeString(6, sourceUrl);
      }
      if (!sha.equals("")) {
        output.writeString(7, sha);
      }
      if (!location.equals("")) {
        output.writeString(8, location);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
      }
      if (status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, status);
      }
      if (!title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, title);
      }
      if (!summary.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, summary);
      }
      if (!iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, iconUrl);
      }
      if (!sourceUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, sourceUrl);
      }
      if (!sha.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, sha);
      }
      if (!location.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, location);
      }
      return size;
    }

    @Override
    public AppInfoResult mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tags are (number << 3) | wire type: 10 is field 1 length-delimited, 16 is field 2
        // varint, 66 is field 8 length-delimited. Tag 0 ends the input.
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A second tag-10 record merges into the existing detail instead of replacing it, so
            // fields set by the first record survive unless the second sets them too.
            if (detail == null) {
              detail = new CommonProto.ResultStatus();
            }
            input.readMessage(detail);
            break;
          }
          case 16: {
            // Read as a varint; a negative status takes ten bytes on the wire, which
            // computeInt32Size accounts for when sizing.
            status = input.readInt32();
            break;
          }
          case 26: {
            title = input.readString();
            break;
          }
          case 34: {
            summary = input.readString();
            break;
          }
          case 42: {
            iconUrl = input.readString();
            break;
          }
          case 50: {
            sourceUrl = input.readString();
            break;
          }
          case 58: {
            sha = input.readString();
            break;
          }
          case 66: {
            location = input.readString();
            break;
          }
        }
      }
    }

    public static AppInfoResult parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      // Builds from a cleared instance, so fields missing from data keep their defaults.
      return MessageNano.mergeFrom(new AppInfoResult(), data);
    }

    public static AppInfoResult parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      return new AppInfoResult().mergeFrom(input);
    }
  }
}
