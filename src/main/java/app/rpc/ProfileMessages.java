/*
 * Defines one protobuf-nano message of twenty-eight string fields, where stringFieldN carries
 * field number N. It parses itself through mergeFrom, which the two parseFrom factories call, and
 * writes itself through writeTo. computeSerializedSize must count exactly the fields that writeTo
 * emits. Both sides treat an empty string as unset, so such a field is neither counted nor written
 * and reads back as empty. setDefaults, which the constructor runs, leaves every field non-null,
 * and both write-side methods depend on that.
 */
package app.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ProfileMessages {
  final class ProfileInfo extends MessageNano {

    /**
     * Lazily built zero-length array shared by all emptyArray callers.
     */
    private static volatile ProfileMessages.ProfileInfo[] _emptyArray;
    /**
     * The wire format uses field numbers, not declaration order or names, so a field can be
     * renamed freely, but renumbering breaks existing encoded data.
     */
    public String stringField1;
    public String stringField2;
    public String stringField3;
    public String stringField4;
    public String stringField5;
    public String stringField6;
    public String stringField7;
    public String stringField8;
    public String stringField9;
    public String stringField10;
    public String stringField11;
    public String stringField12;
    public String stringField13;
    public String stringField14;
    public String stringField15;
    public String stringField16;
    public String stringField17;
    public String stringField18;
    public String stringField19;
    public String stringField20;
    public String stringField21;
    public String stringField22;
    public String stringField23;
    public String stringField24;
    public String stringField25;
    public String stringField26;
    public String stringField27;
    public String stringField28;

    /**
     * Double-checked creation: the volatile read skips the lock once the array exists, and the
     * second check under InternalNano.LAZY_INIT_LOCK lets only one thread create it.
     */
    public static ProfileMessages.ProfileInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProfileMessages.ProfileInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public ProfileInfo() {
      this.setDefaults();
    }

    /**
     * Clears all 28 fields to empty and sets cachedSize to -1 so the next size query recomputes.
     * Returns this, so a used instance can be reset and then passed to mergeFrom.
     */
    public ProfileMessages.ProfileInfo setDefaults() {
      this.stringField1 = "";
      this.stringField2 = "";
      this.stringField3 = "";
      this.stringField4 = "";
      this.stringField5 = "";
      this.stringField6 = "";
      this.stringField7 = "";
      this.stringField8 = "";
      this.stringField9 = "";
      this.stringField10 = "";
      this.stringField11 = "";
      this.stringField12 = "";
      this.stringField13 = "";
      this.stringField14 = "";
      this.stringField15 = "";
      this.stringField16 = "";
      this.stringField17 = "";
      this.stringField18 = "";
      this.stringField19 = "";
      this.stringField20 = "";
      this.stringField21 = "";
      this.stringField22 = "";
      this.stringField23 = "";
      this.stringField24 = "";
      this.stringField25 = "";
      this.stringField26 = "";
      this.stringField27 = "";
      this.stringField28 = "";
      this.cachedSize = -1;
      return this;
    }

    /**
     * Starts from a new instance, so only the stream's fields end up set.
     */
    public static ProfileMessages.ProfileInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ProfileMessages.ProfileInfo()).mergeFrom(input);
    }

    /**
     * Array form; malformed input is reported as InvalidProtocolBufferNanoException.
     */
    public static ProfileMessages.ProfileInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ProfileMessages.ProfileInfo(), data);
    }

    /**
     * Reads tag by tag, assigns each known string and leaves absent fields untouched; a field sent
     * twice keeps the later value.
     */
    public ProfileMessages.ProfileInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        // Each known tag is field number*8+2, the length-delimited wire type: field 1 gives 10 and
        // field 28 gives 226.
        int tag = input.readTag();
        switch(tag) {
          // Tag 0 means the input is used up.
          case 0:
            return this;
          case 10:
            this.stringField1 = input.readString();
            break;
          case 18:
            this.stringField2 = input.readString();
            break;
          case 26:
            this.stringField3 = input.readString();
            break;
          case 34:
            this.stringField4 = input.readString();
            break;
          case 42:
            this.stringField5 = input.readString();
            break;
          case 50:
            this.stringField6 = input.readString();
            break;
          case 58:
            this.stringField7 = input.readString();
            break;
          case 66:
            this.stringField8 = input.readString();
            break;
          case 74:
            this.stringField9 = input.readString();
            break;
          case 82:
            this.stringField10 = input.readString();
            break;
          case 90:
            this.stringField11 = input.readString();
            break;
          case 98:
            this.stringField12 = input.readString();
            break;
          case 106:
            this.stringField13 = input.readString();
            break;
          case 114:
            this.stringField14 = input.readString();
            break;
          // Field 15, tag 122, is the last field whose tag fits in a single varint byte.
          case 122:
            this.stringField15 = input.readString();
            break;
          // From field 16 on, tags start at 130 and take two varint bytes on the wire. readTag
          // returns the decoded value, so the cases simply continue in steps of 8.
          case 130:
            this.stringField16 = input.readString();
            break;
          case 138:
            this.stringField17 = input.readString();
            break;
          case 146:
            this.stringField18 = input.readString();
            break;
          case 154:
            this.stringField19 = input.readString();
            break;
          case 162:
            this.stringField20 = input.readString();
            break;
          case 170:
            this.stringField21 = input.readString();
            break;
          case 178:
            this.stringField22 = input.readString();
            break;
          case 186:
            this.stringField23 = input.readString();
            break;
          case 194:
            this.stringField24 = input.readString();
            break;
          case 202:
            this.stringField25 = input.readString();
            break;
          case 210:
            this.stringField26 = input.readString();
            break;
          case 218:
            this.stringField27 = input.readString();
            break;
          // Field 28 is the highest number read here; larger numbers go to the default branch.
          case 226:
            this.stringField28 = input.readString();
            break;
          // Unknown fields are skipped; parsing stops early only when parseUnknownField returns
          // false for an end-group tag.
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
        }
      }

    }

    /**
     * Adds the encoded size of each non-empty field to the base class's count; the total must
     * equal the bytes writeTo produces.
     */
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // For example, stringField1 = "hi" adds 1 tag byte, 1 length byte and 2 UTF-8 bytes, which
      // is 4.
      if (!this.stringField1.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.stringField1);
      }

      if (!this.stringField2.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.stringField2);
      }

      if (!this.stringField3.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.stringField3);
      }

      if (!this.stringField4.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.stringField4);
      }

      if (!this.stringField5.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.stringField5);
      }

      if (!this.stringField6.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.stringField6);
      }

      if (!this.stringField7.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.stringField7);
      }

      if (!this.stringField8.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.stringField8);
      }

      if (!this.stringField9.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.stringField9);
      }

      if (!this.stringField10.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.stringField10);
      }

      if (!this.stringField11.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.stringField11);
      }

      if (!this.stringField12.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.stringField12);
      }

      if (!this.stringField13.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.stringField13);
      }

      if (!this.stringField14.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.stringField14);
      }

      if (!this.stringField15.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.stringField15);
      }

      // Tags for fields 16 to 28 take two bytes, so stringField16 = "hi" adds 2 + 1 + 2 = 5
      // instead of 4.
      if (!this.stringField16.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.stringField16);
      }

      if (!this.stringField17.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.stringField17);
      }

      if (!this.stringField18.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.stringField18);
      }

      if (!this.stringField19.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.stringField19);
      }

      if (!this.stringField20.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.stringField20);
      }

      if (!this.stringField21.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.stringField21);
      }

      if (!this.stringField22.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(22, this.stringField22);
      }

      if (!this.stringField23.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(23, this.stringField23);
      }

      if (!this.stringField24.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(24, this.stringField24);
      }

      if (!this.stringField25.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(25, this.stringField25);
      }

      if (!this.stringField26.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(26, this.stringField26);
      }

      if (!this.stringField27.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(27, this.stringField27);
      }

      if (!this.stringField28.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(28, this.stringField28);
      }

      // When all fields are empty, nothing is added to the base count.
      return size;
    }

    /**
     * Emits fields in ascending number order, using the same empty-string test as
     * computeSerializedSize; a null field throws NullPointerException at its equals call.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.stringField1.equals("")) {
        output.writeString(1, this.stringField1);
      }

      if (!this.stringField2.equals("")) {
        output.writeString(2, this.stringField2);
      }

      if (!this.stringField3.equals("")) {
        output.writeString(3, this.stringField3);
      }

      if (!this.stringField4.equals("")) {
        output.writeString(4, this.stringField4);
      }

      if (!this.stringField5.equals("")) {
        output.writeString(5, this.stringField5);
      }

      if (!this.stringField6.equals("")) {
        output.writeString(6, this.stringField6);
      }

      if (!this.stringField7.equals("")) {
        output.writeString(7, this.stringField7);
      }

      if (!this.stringField8.equals("")) {
        output.writeString(8, this.stringField8);
      }

      if (!this.stringField9.equals("")) {
        output.writeString(9, this.stringField9);
      }

      if (!this.stringField10.equals("")) {
        output.writeString(10, this.stringField10);
      }

      if (!this.stringField11.equals("")) {
        output.writeString(11, this.stringField11);
      }

      if (!this.stringField12.equals("")) {
        output.writeString(12, this.stringField12);
      }

      if (!this.stringField13.equals("")) {
        output.writeString(13, this.stringField13);
      }

      if (!this.stringField14.equals("")) {
        output.writeString(14, this.stringField14);
      }

      if (!this.stringField15.equals("")) {
        output.writeString(15, this.stringField15);
      }

      if (!this.stringField16.equals("")) {
        output.writeString(16, this.stringField16);
      }

      if (!this.stringField17.equals("")) {
        output.writeString(17, this.stringField17);
      }

      if (!this.stringField18.equals("")) {
        output.writeString(18, this.stringField18);
      }

      if (!this.stringField19.equals("")) {
        output.writeString(19, this.stringField19);
      }

      if (!this.stringField20.equals("")) {
        output.writeString(20, this.stringField20);
      }

      if (!this.stringField21.equals("")) {
        output.writeString(21, this.stringField21);
      }

      if (!this.stringField22.equals("")) {
        output.writeString(22, this.stringField22);
      }

      if (!this.stringField23.equals("")) {
        output.writeString(23, this.stringField23);
      }

      if (!this.stringField24.equals("")) {
        output.writeString(24, this.stringField24);
      }

      if (!this.stringField25.equals("")) {
        output.writeString(25, this.stringField25);
      }

      if (!this.stringField26.equals("")) {
        output.writeString(26, this.stringField26);
      }

      if (!this.stringField27.equals("")) {
        output.writeString(27, this.stringField27);
      }

      // This is the last known field; a new field must be added here, in mergeFrom and in
      // computeSerializedSize together.
      if (!this.stringField28.equals("")) {
        output.writeString(28, this.stringField28);
      }

      // The base-class step runs after all 28 fields.
      super.writeTo(output);
    }
  }
}
