/*
 * Defines nano protobuf messages for small payloads: TextMessage with one string, CountMessage
 * with one int32, NameMessage with two strings, EmptyMessage with none, and the request types
 * AppInfoRequest and CheckAppInfoRequest. Each type follows the same cycle: the constructor calls
 * clear to set defaults, mergeFrom reads tagged fields until the input ends, and
 * computeSerializedSize and writeTo skip fields still at their default. The size method and
 * writeTo must agree field for field, because the serialized length is fixed by the first before
 * the second fills the buffer. parseFrom starts from a new instance, whereas mergeFrom on a used
 * instance keeps fields the input does not carry.
 */
package app.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface LegacyMessages {
    public final static class TextMessage extends
    com.google.protobuf.nano.MessageNano {

/**
 * One zero-length array shared by all callers; the volatile field and the second null check inside
 * the shared nano lock make racing first calls agree on a single array.
 */
private static volatile TextMessage[] _emptyArray;
public static TextMessage[] emptyArray() {
// Lazily initializes the empty array
if (_emptyArray == null) {
synchronized (
com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
if (_emptyArray == null) {
_emptyArray = new TextMessage[0];
}
}
}
return _emptyArray;
}

        /**
         * Field 1; must be non-null whenever the message is sized or written, since equals is
         * called on it, and an empty value is never sent, so it decodes back as the default.
         */
        public String stringField;

    public TextMessage() {
      clear();
    }

    public TextMessage clear() {
      stringField = "";
      // -1 marks the cached size as not yet computed, so the next getCachedSize recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public TextMessage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        // readTag returns 0 once the input is exhausted, ending the loop with the fields read so
        // far.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1×8+2); field 1 arriving with any other wire type,
          // such as tag 8, falls to default and is skipped.
          case 10: {
            stringField = input.readString();
            break;
          }
        }
      }
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
                    // For example computeStringSize(1, "hi") is 1 tag byte + 1 length byte + 2
                    // data bytes = 4.
                    if (!stringField.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, stringField);
                  }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
                    if (!stringField.equals("")) {
                      output.writeString(1, stringField);
                  }
      super.writeTo(output);
    }

    public static TextMessage parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Rejects malformed or truncated bytes with InvalidProtocolBufferNanoException instead of
      // returning a partly filled message.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TextMessage(), data);
    }

    public static TextMessage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new TextMessage().mergeFrom(input);
    }
}

public final static class CountMessage extends
    com.google.protobuf.nano.MessageNano {

private static volatile CountMessage[] _emptyArray;
public static CountMessage[] emptyArray() {
// Lazily initializes the empty array
if (_emptyArray == null) {
synchronized (
com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
if (_emptyArray == null) {
_emptyArray = new CountMessage[0];
}
}
}
return _emptyArray;
}

        /**
         * Field 1, sent as a varint; 0 is the default and is never written, so an explicit zero
         * and an absent field decode alike.
         */
        public int countValue;

    public CountMessage() {
      clear();
    }

    public CountMessage clear() {
      countValue = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public CountMessage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 with wire type 0 (varint): 1×8+0.
          case 8: {
            countValue = input.readInt32();
            break;
          }
        }
      }
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
                    // Only non-zero values count: 300 takes 1 tag byte plus 2 varint bytes, while
                    // any negative value is sign-extended to a 10-byte varint, 11 bytes with its
                    // tag.
                    if (countValue != 0) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, countValue);
                  }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
                    if (countValue != 0) {
                      // Skips 0 exactly as computeSerializedSize does, so the written length
                      // matches the computed one.
                      output.writeInt32(1, countValue);
                  }
      super.writeTo(output);
    }

    public static CountMessage parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CountMessage(), data);
    }

    public static CountMessage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new CountMessage().mergeFrom(input);
    }
}

public final static class NameMessage extends
    com.google.protobuf.nano.MessageNano {

private static volatile NameMessage[] _emptyArray;
public static NameMessage[] emptyArray() {
// Lazily initializes the empty array
if (_emptyArray == null) {
synchronized (
com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
if (_emptyArray == null) {
_emptyArray = new NameMessage[0];
}
}
}
return _emptyArray;
}

        /**
         * Fields 1 and 2; both default to "" and only non-empty ones are sent.
         */
        public String stringField1;
        public String stringField2;

    public NameMessage() {
      clear();
    }

    public NameMessage clear() {
      stringField1 = "";
      stringField2 = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public NameMessage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 and 18 are fields 1 and 2 as length-delimited values (1×8+2 and 2×8+2).
          case 10: {
            stringField1 = input.readString();
            break;
          }
          case 18: {
            stringField2 = input.readString();
            break;
          }
        }
      }
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
                    if (!stringField1.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, stringField1);
                  }
                  // Adds nothing when stringField2 is empty; with stringField1 = "ab" alone the
                  // total is the base size + 1 + 1 + 2.
                  if (!stringField2.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, stringField2);
                  }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
                    // Writes field 1 before field 2 and skips empty values under the same test the
                    // size method uses.
                    if (!stringField1.equals("")) {
                      output.writeString(1, stringField1);
                  }
                  if (!stringField2.equals("")) {
                      output.writeString(2, stringField2);
                  }
      super.writeTo(output);
    }

    public static NameMessage parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new NameMessage(), data);
    }

    public static NameMessage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new NameMessage().mergeFrom(input);
    }
}

/**
 * Carries no fields and does not override computeSerializedSize or writeTo, so its size and output
 * are those of the MessageNano base class.
 */
public final static class EmptyMessage extends
    com.google.protobuf.nano.MessageNano {

private static volatile EmptyMessage[] _emptyArray;
public static EmptyMessage[] emptyArray() {
// Lazily initializes the empty array
if (_emptyArray == null) {
synchronized (
com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
if (_emptyArray == null) {
_emptyArray = new EmptyMessage[0];
}
}
}
return _emptyArray;
}


    public EmptyMessage() {
      clear();
    }

    /**
     * There are no fields, so only the cached size needs resetting.
     */
    public EmptyMessage clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Every field in the input reaches default and is skipped, so any well-formed payload
        // parses into the same empty message.
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static EmptyMessage parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EmptyMessage(), data);
    }

    public static EmptyMessage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EmptyMessage().mergeFrom(input);
    }
}

    /**
     * Request of grpc.AppInfo2ApiService/getAppInfo: the app and the team whose apps are listed.
     */
    final class AppInfoRequest extends MessageNano {

        private static volatile AppInfoRequest[] _emptyArray;
        /**
         * appNo and teamId are fields 1 and 2, accountNo and accountToken fields 3 and 4; all
         * default to "" and must be non-null when the message is sized or written.
         */
        public String appNo;
        public String teamId;
        public String accountNo;
        public String accountToken;

        public static AppInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AppInfoRequest() {
            clear();
        }

        public AppInfoRequest clear() {
            appNo = "";
            teamId = "";
            accountNo = "";
            accountToken = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 4 in order, skipping empty strings exactly as
            // computeSerializedSize does; changing the test in one method without the other breaks
            // the size reserved for the output.
            if (!appNo.equals("")) {
                output.writeString(1, appNo);
            }
            if (!teamId.equals("")) {
                output.writeString(2, teamId);
            }
            if (!accountNo.equals("")) {
              output.writeString(3, accountNo);
            }
            if (!accountToken.equals("")) {
              output.writeString(4, accountToken);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // For example appNo = "A1" with the other three empty gives the base size + 1 tag byte
            // + 1 length byte + 2 data bytes.
            int size = super.computeSerializedSize();
            if (!appNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, appNo);
            }
            if (!teamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, teamId);
            }
            if (!accountNo.equals("")) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, accountNo);
            }
            if (!accountToken.equals("")) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, accountToken);
            }
            return size;
        }

        @Override
        public AppInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // 26 = 3×8+2 and 34 = 4×8+2 select accountNo and accountToken, and 10 and 18
                    // below select fields 1 and 2; case order does not affect matching.
                    case 26: {
                      accountNo = input.readString();
                      break;
                    }
                    case 34: {
                      accountToken = input.readString();
                      break;
                    }
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped and lost; false from parseUnknownField means
                        // an end-group tag and stops parsing at this point.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        appNo = input.readString();
                        break;
                    }
                    case 18: {
                        teamId = input.readString();
                        break;
                    }
                }
            }
        }

        public static AppInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Rejects malformed or truncated bytes with InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new AppInfoRequest(), data);
        }

        public static AppInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AppInfoRequest().mergeFrom(input);
        }
    }

    /**
     * Request of grpc.AppInfoApiService/checkAppInfo, grpc.QRcodeApiService/queryAllQrCodeList and
     * the product service: code names the app or QR code set; agentNo / agentId the agent asked about.
     */
    final class CheckAppInfoRequest extends MessageNano {

        private static volatile CheckAppInfoRequest[] _emptyArray;
        /**
         * code, agentNo and agentId are fields 1, 2 and 3; empty strings stay off the wire, so an
         * empty agentId and a missing one decode the same.
         */
        public String code;
        public String agentNo;
        public String agentId;

        public static CheckAppInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckAppInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckAppInfoRequest() {
            clear();
        }

        public CheckAppInfoRequest clear() {
            code = "";
            agentNo = "";
            agentId = "";
            // -1 makes the cached size stale after the reset, so it is recomputed on the next
            // request.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must test the same fields as computeSerializedSize, since the output buffer is sized
            // from that method's result.
            if (!code.equals("")) {
                output.writeString(1, code);
            }
            if (!agentNo.equals("")) {
                output.writeString(2, agentNo);
            }
            if (!agentId.equals("")) {
                output.writeString(3, agentId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds size only for non-empty fields; code = "Q7" alone gives the base size + 1 + 1 +
            // 2.
            int size = super.computeSerializedSize();
            if (!code.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, code);
            }
            if (!agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, agentNo);
            }
            if (!agentId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, agentId);
            }
            return size;
        }

        @Override
        public CheckAppInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire
                    // type; if a tag appears twice, only the last value is kept.
                    case 10: {
                        code = input.readString();
                        break;
                    }
                    case 18: {
                        agentNo = input.readString();
                        break;
                    }
                    case 26: {
                        agentId = input.readString();
                        break;
                    }
                }
            }
        }

        public static CheckAppInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Starts from a cleared instance, so fields not in the data stay "".
            return MessageNano.mergeFrom(new CheckAppInfoRequest(), data);
        }

        public static CheckAppInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads from the reader's current position until the input ends or an end-group tag
            // stops it.
            return new CheckAppInfoRequest().mergeFrom(input);
        }
    }
}
