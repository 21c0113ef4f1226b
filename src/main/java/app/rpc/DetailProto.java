/*
 * Holds a status made of a flag and a text, and converts it to and from the protobuf nano wire
 * format. writeTo and computeSerializedSize skip fields still at their defaults, so a cleared
 * Detail serializes to zero bytes. mergeFrom leaves fields it never sees untouched, which restores
 * those same defaults.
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
 * Status carried by IdCardMessages.BatchInfo (the banner list).
 */
public interface DetailProto {
  /**
   * enabled is false when the call failed; value then holds the message.
   */
  final class Detail extends MessageNano {

    /**
     * Zero-length array shared by all callers, created on the first emptyArray call; volatile so
     * the unlocked first check sees a fully published array.
     */
    private static volatile Detail[] _emptyArray;
    public boolean enabled;
    public String value;

    public static Detail[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Detail[0];
          }
        }
      }
      return _emptyArray;
    }

    public Detail() {
      clear();
    }

    /**
     * Also sets cachedSize to -1, so the next size request recomputes instead of reusing a stale
     * length.
     */
    public Detail clear() {
      enabled = false;
      value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (enabled) {
        output.writeBool(1, enabled);
      }
      if (!value.equals("")) {
        output.writeString(2, value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (enabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
      }
      if (!value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, value);
      }
      return size;
    }

    @Override
    public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 once the input is exhausted, which is the normal end of the merge.
          case 0:
            return this;
          // The break below keeps a skipped unknown field from falling through into case 8.
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 18 is field 2,
          // length-delimited (2 << 3 | 2).
          case 8: {
            enabled = input.readBool();
            break;
          }
          case 18: {
            value = input.readString();
            break;
          }
        }
      }
    }

    public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Detail(), data);
    }

    public static Detail parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Detail().mergeFrom(input);
    }
  }
}
