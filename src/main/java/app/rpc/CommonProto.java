/*
 * Defines one protobuf-nano message made of two booleans and two strings. It parses itself through
 * mergeFrom and serializes through writeTo, while computeSerializedSize counts the same
 * non-default fields that writeTo emits.
 */
package app.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface CommonProto {
  final class ResultStatus extends MessageNano {

    /**
     * Zero-length array shared by all callers of emptyArray, created lazily under the library's
     * init lock.
     */
    private static volatile CommonProto.ResultStatus[] _emptyArray;
    public boolean enabled;
    public String name;
    public String description;
    public boolean active;

    public static CommonProto.ResultStatus[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CommonProto.ResultStatus[0];
          }
        }
      }
      return _emptyArray;
    }

    public ResultStatus() {
      this.setDefaults();
    }

    /**
     * Booleans default to false and strings to empty; cachedSize -1 makes the next size query
     * recompute.
     */
    public CommonProto.ResultStatus setDefaults() {
      this.enabled = false;
      this.name = "";
      this.description = "";
      this.active = false;
      this.cachedSize = -1;
      return this;
    }

    public static CommonProto.ResultStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new CommonProto.ResultStatus()).mergeFrom(input);
    }

    public static CommonProto.ResultStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CommonProto.ResultStatus(), data);
    }

    /**
     * Sets only the fields present in the input and leaves others as they were; a repeated field
     * keeps its last value.
     */
    public CommonProto.ResultStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        // Tags are number*8+wire type: 8 and 32 are fields 1 and 4 as varints, and 18 and 26 are
        // fields 2 and 3 as length-delimited strings.
        switch(tag) {
          case 0:
            return this;
          case 8:
            this.enabled = input.readBool();
            break;
          case 18:
            this.name = input.readString();
            break;
          case 26:
            this.description = input.readString();
            break;
          case 32:
            this.active = input.readBool();
            break;
          // Unknown tags are skipped; a false result from parseUnknownField ends the merge.
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
        }
      }

    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.enabled != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
      }

      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }

      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
      }

      // Both booleans are left out when false, so a reader sees false either way; true adds 2
      // bytes.
      if (this.active != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.active);
      }

      return size;
    }

    /**
     * Field order 1 to 4 matches computeSerializedSize. A new field must go into both methods and
     * into mergeFrom.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.enabled != false) {
        output.writeBool(1, this.enabled);
      }

      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }

      if (!this.description.equals("")) {
        output.writeString(3, this.description);
      }

      if (this.active != false) {
        output.writeBool(4, this.active);
      }

      super.writeTo(output);
    }
  }
}
