/*
 * Holds a protobuf-nano message of three string fields, numbered 1 to 3, with its own encoding
 * code. clear() sets every field to the empty string, and writeTo and computeSerializedSize skip
 * empty fields, so defaults are never put on the wire. mergeFrom reads tags until input ends,
 * overwriting known fields and skipping unknown ones.
 */
package app.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request of grpc.CheckIdCardApiService/CheckIdCard (CheckIdCardGrpc); the answer is a
 * CommonProto.ResultStatus.
 */
public interface CheckIdCardProto {
  /**
   * hmac signs idCardNo (md5 over the number and the key).
   */
  final class CheckIdCardRequest extends MessageNano {

    /**
     * Volatile so a thread that sees the array set by the double-checked lock below also sees it
     * fully built.
     */
    private static volatile CheckIdCardRequest[] _emptyArray;
    public String teamId;
    public String idCardNo;
    public String hmac;

    public static CheckIdCardRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckIdCardRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public CheckIdCardRequest() {
      clear();
    }

    public CheckIdCardRequest clear() {
      teamId = "";
      idCardNo = "";
      hmac = "";
      // -1 marks the cached size as stale so the next size request recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!teamId.equals("")) {
        output.writeString(1, teamId);
      }
      if (!idCardNo.equals("")) {
        output.writeString(2, idCardNo);
      }
      if (!hmac.equals("")) {
        output.writeString(3, hmac);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // The empty-field checks must match writeTo exactly, or the computed size disagrees with the
      // bytes written.
      int size = super.computeSerializedSize();
      if (!teamId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, teamId);
      }
      if (!idCardNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, idCardNo);
      }
      if (!hmac.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, hmac);
      }
      return size;
    }

    @Override
    public CheckIdCardRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // A tag of 0 means the input has no more bytes.
          case 0:
            return this;
          default:
            // Skips the bytes of an unrecognised field; a false return ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          // Tag is field number shifted left three bits, OR wire type 2: field 1 gives 10, field 2
          // gives 18, field 3 gives 26. A repeated field keeps its last value.
          case 10: {
            teamId = input.readString();
            break;
          }
          case 18: {
            idCardNo = input.readString();
            break;
          }
          case 26: {
            hmac = input.readString();
            break;
          }
        }
      }
    }

    public static CheckIdCardRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CheckIdCardRequest(), data);
    }

    public static CheckIdCardRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new CheckIdCardRequest().mergeFrom(input);
    }
  }
}
