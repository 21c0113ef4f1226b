/*
 * Defines three protobuf nano message classes: two requests made only of string fields, and a
 * result that wraps one nested status message. Each class resets its fields in clear() and writes
 * only non-default fields in writeTo. computeSerializedSize sizes the same fields, and mergeFrom
 * reads tagged fields back until the input ends. writeTo and computeSerializedSize must test the
 * same fields under the same field numbers, because the nano runtime sizes a message before
 * writing it into a buffer of that size. The parseFrom helpers merge into a fresh instance, so any
 * field absent from the input keeps the default set by clear().
 */
package app.rpc;

public interface ApiMessages {
  public static final class ValidCodeRequest extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array, created once on first use; volatile so that a thread which sees it
     * non-null also sees the finished array.
     */
    private static volatile ValidCodeRequest[] _emptyArray;
    public static ValidCodeRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an array.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ValidCodeRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1 on the wire; the string fields are numbered 1 to 4 in declaration order, and ""
     * means unset.
     */
    public String phone;

    public String validCode;

    public String token;
    public String teamId;

    /**
     * The constructor calls clear() so that no String field starts out null; writeTo and
     * computeSerializedSize call equals on each field.
     */
    public ValidCodeRequest() {
      clear();
    }

    public ValidCodeRequest clear() {
      phone = "";
      validCode = "";
      token = "";
      teamId = "";
      // -1 marks the cached serialized size as not computed, so the next size query recomputes it
      // after the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields equal to "" are skipped, matching the default from clear(). For example, token "ab"
      // writes tag 26, a length byte 2 and the two characters, four bytes in all.
      if (!this.phone.equals("")) {
        output.writeString(1, this.phone);
      }
      if (!this.validCode.equals("")) {
        output.writeString(2, this.validCode);
      }
      if (!this.token.equals("")) {
        output.writeString(3, this.token);
      }
      if (!teamId.equals("")) {
        output.writeString(4, teamId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base size and adds each field under the same non-empty test as writeTo; if
      // the tests differed, the written bytes would not match the reported size.
      int size = super.computeSerializedSize();
      if (!this.phone.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.phone);
      }
      if (!this.validCode.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.validCode);
      }
      if (!this.token.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.token);
      }
      if (!teamId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, teamId);
      }
      return size;
    }

    @Override
    public ValidCodeRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Each tag is the field number times 8 plus wire type 2 for length-delimited data, so field
      // 1 reads as 10 and field 4 as 4*8+2 = 34. The order of cases in the switch does not affect
      // matching.
      while (true) {
        // readTag returns 0 at the end of input, and case 0 then returns the message.
        int tag = input.readTag();
        switch (tag) {
      case 34: {
        teamId = input.readString();
        break;
      }
          case 0:
            return this;
          default: {
            // Unknown tags are skipped without being kept; parseUnknownField returns false on an
            // end-group tag, which also stops reading.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A repeated field number overwrites the earlier value, so the last occurrence wins.
            this.phone = input.readString();
            break;
          }
          case 18: {
            this.validCode = input.readString();
            break;
          }
          case 26: {
            this.token = input.readString();
            break;
          }
        }
      }
    }

    public static ValidCodeRequest parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads from the stream's current position until readTag returns 0.
      return new ValidCodeRequest().mergeFrom(input);
    }

    public static ValidCodeRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses the whole array into a new instance; malformed bytes surface as
      // InvalidProtocolBufferNanoException.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ValidCodeRequest(), data);
    }
  }
  public static final class ResultMessage extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ResultMessage[] _emptyArray;
    public static ResultMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ResultMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Nested status message; null means absent, and an absent message is neither written nor
     * counted in the size.
     */
    public CommonProto.ResultStatus info;

    public ResultMessage() {
      clear();
    }

    public ResultMessage clear() {
      // Resets to null rather than to an empty instance, so a cleared message serializes to zero
      // bytes.
      info = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // writeMessage writes tag 10 and the nested message's length before its bytes.
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, this.info);
      }
      return size;
    }

    @Override
    public ResultMessage mergeFrom(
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
          case 10: {
            // The nested instance is created only on the first tag 10; a later tag 10 merges into
            // that same instance instead of replacing it.
            if (this.info == null) {
              this.info = new CommonProto.ResultStatus();
            }
            input.readMessage(this.info);
            break;
          }
        }
      }
    }

    public static ResultMessage parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ResultMessage().mergeFrom(input);
    }

    public static ResultMessage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ResultMessage(), data);
    }
  }
  public static final class UpdatePwdRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UpdatePwdRequest[] _emptyArray;
    public static UpdatePwdRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdatePwdRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Five string fields numbered 1 to 5 in declaration order; each holds "" when unset.
     */
    public String phone;

    public String validCode;

    public String oldPassword;

    public String newPassword;

    public String confirmPassword;

    public UpdatePwdRequest() {
      clear();
    }

    public UpdatePwdRequest clear() {
      phone = "";
      validCode = "";
      oldPassword = "";
      newPassword = "";
      confirmPassword = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Field n is written under tag n*8+2, so confirmPassword, field 5, uses tag 42; empty fields
      // are left out.
      if (!this.phone.equals("")) {
        output.writeString(1, this.phone);
      }
      if (!this.validCode.equals("")) {
        output.writeString(2, this.validCode);
      }
      if (!this.oldPassword.equals("")) {
        output.writeString(3, this.oldPassword);
      }
      if (!this.newPassword.equals("")) {
        output.writeString(4, this.newPassword);
      }
      if (!this.confirmPassword.equals("")) {
        output.writeString(5, this.confirmPassword);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Applies the same five non-empty tests as writeTo, so the size matches the written bytes.
      int size = super.computeSerializedSize();
      if (!this.phone.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.phone);
      }
      if (!this.validCode.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.validCode);
      }
      if (!this.oldPassword.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.oldPassword);
      }
      if (!this.newPassword.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.newPassword);
      }
      if (!this.confirmPassword.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, this.confirmPassword);
      }
      return size;
    }

    @Override
    public UpdatePwdRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // The known tags run from 10 to 42 in steps of 8, one per field; any other non-zero tag is
      // skipped.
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
          case 10: {
            this.phone = input.readString();
            break;
          }
          case 18: {
            this.validCode = input.readString();
            break;
          }
          case 26: {
            this.oldPassword = input.readString();
            break;
          }
          case 34: {
            this.newPassword = input.readString();
            break;
          }
          case 42: {
            this.confirmPassword = input.readString();
            break;
          }
        }
      }
    }

    public static UpdatePwdRequest parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdatePwdRequest().mergeFrom(input);
    }

    public static UpdatePwdRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdatePwdRequest(), data);
    }
  }
}
