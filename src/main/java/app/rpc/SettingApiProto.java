/*
 * Builds, sizes and parses protobuf nano messages covering a captcha image, a request to send an
 * SMS validate code, changes to a safe phone number and a safe password, and a status query for
 * those settings. All requests except LoadCaptchaRequest carry agentNo as field 1, and the four
 * classes with a success flag all put it at field 1 and message at field 2. Each class follows one
 * cycle: the constructor calls clear() to set defaults, writeTo and computeSerializedSize walk the
 * fields in the same order skipping defaults, and mergeFrom dispatches on raw tag values until a
 * zero tag. No class refers to another.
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
 * Messages of grpc.SettingApiService (SettingApiGrpc): captcha, SMS code, safe phone and
 * safe (fund) password.
 */
public interface SettingApiProto {
  /**
   * Holds only uuid, as field 1. SendSmsValidateCodeRequest also has a uuid string, but as field
   * 2, so the two are not byte-compatible.
   */
  final class LoadCaptchaRequest extends MessageNano {

    private static volatile LoadCaptchaRequest[] _emptyArray;
    public String uuid;

    /**
     * Checked once outside InternalNano.LAZY_INIT_LOCK and once inside, so concurrent first calls
     * allocate a single shared zero-length array. volatile publishes it to readers that skip the
     * lock.
     */
    public static LoadCaptchaRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LoadCaptchaRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public LoadCaptchaRequest() {
      clear();
    }

    /**
     * Sets uuid to the empty string, not null, because writeTo and computeSerializedSize call
     * equals on it. A cachedSize of -1 forces the next size query to recompute.
     */
    public LoadCaptchaRequest clear() {
      uuid = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty uuid is not written, so the request then serializes to zero bytes.
      if (!uuid.equals("")) {
        output.writeString(1, uuid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!uuid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, uuid);
      }
      return size;
    }

    @Override
    public LoadCaptchaRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // readTag returns 0 at the end of the input or a pushed limit, which ends this message.
        // Tags not listed are skipped through parseUnknownField and are not kept.
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          case 10: {
            uuid = input.readString();
            break;
          }
        }
      }
    }

    public static LoadCaptchaRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LoadCaptchaRequest(), data);
    }

    public static LoadCaptchaRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new LoadCaptchaRequest().mergeFrom(input);
    }
  }

  /**
   * image is the captcha picture, Base64.
   */
  final class LoadCaptchaResponse extends MessageNano {

    private static volatile LoadCaptchaResponse[] _emptyArray;
    /**
     * success is field 1 as a varint, so its tag is 8 (1 << 3 | 0). message and image are
     * length-delimited fields 2 and 3, with tags 18 and 26.
     */
    public boolean success;
    public String message;
    public String image;

    public static LoadCaptchaResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LoadCaptchaResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public LoadCaptchaResponse() {
      clear();
    }

    /**
     * Resets success to false and both strings to empty. image and message must stay non-null
     * because writeTo calls equals on them.
     */
    public LoadCaptchaResponse clear() {
      success = false;
      message = "";
      image = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // false is never written, and clear() sets false, so a receiver cannot tell a sent false
      // from a missing field.
      if (success) {
        output.writeBool(1, success);
      }
      if (!message.equals("")) {
        output.writeString(2, message);
      }
      if (!image.equals("")) {
        output.writeString(3, image);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (success) {
        // For field 1 this is one tag byte plus one value byte, so a true success adds 2 to the
        // size.
        size += CodedOutputByteBufferNano.computeBoolSize(1, success);
      }
      if (!message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, message);
      }
      if (!image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, image);
      }
      return size;
    }

    @Override
    public LoadCaptchaResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tag 8 is field 1 with wire type 0 (varint), the encoding used for booleans.
          case 8: {
            success = input.readBool();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          // readString reads a length varint and then decodes that many bytes as UTF-8 into image.
          case 26: {
            image = input.readString();
            break;
          }
        }
      }
    }

    public static LoadCaptchaResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LoadCaptchaResponse(), data);
    }

    public static LoadCaptchaResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new LoadCaptchaResponse().mergeFrom(input);
    }
  }

  /**
   * Five strings numbered 1 to 5 in declaration order. Each is sent only when non-empty, so the
   * receiver sees an empty field and a missing one alike.
   */
  final class SendSmsValidateCodeRequest extends MessageNano {

    private static volatile SendSmsValidateCodeRequest[] _emptyArray;
    public String agentNo;
    public String uuid;
    public String captcha;
    public String mobileNo;
    public String templateCode;

    public static SendSmsValidateCodeRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SendSmsValidateCodeRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public SendSmsValidateCodeRequest() {
      clear();
    }

    /**
     * Every string starts as the empty string. A caller that sets one to null makes writeTo and
     * computeSerializedSize throw NullPointerException, since both call equals on each field.
     */
    public SendSmsValidateCodeRequest clear() {
      agentNo = "";
      uuid = "";
      captcha = "";
      mobileNo = "";
      templateCode = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (!uuid.equals("")) {
        output.writeString(2, uuid);
      }
      if (!captcha.equals("")) {
        output.writeString(3, captcha);
      }
      if (!mobileNo.equals("")) {
        output.writeString(4, mobileNo);
      }
      if (!templateCode.equals("")) {
        output.writeString(5, templateCode);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Adds each non-empty field under the same conditions writeTo uses. The two must stay in
      // step, or the buffer sized from this result and the bytes written would differ.
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (!uuid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, uuid);
      }
      if (!captcha.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, captcha);
      }
      if (!mobileNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, mobileNo);
      }
      if (!templateCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, templateCode);
      }
      return size;
    }

    @Override
    public SendSmsValidateCodeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2, each computed as field
          // number << 3 | 2. For templateCode that is 5 << 3 | 2 = 42.
          case 10: {
            agentNo = input.readString();
            break;
          }
          case 18: {
            uuid = input.readString();
            break;
          }
          case 26: {
            captcha = input.readString();
            break;
          }
          case 34: {
            mobileNo = input.readString();
            break;
          }
          case 42: {
            templateCode = input.readString();
            break;
          }
        }
      }
    }

    public static SendSmsValidateCodeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SendSmsValidateCodeRequest(), data);
    }

    /**
     * Reads from the stream until a zero tag, so the caller must limit the stream to this
     * message's bytes.
     */
    public static SendSmsValidateCodeRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SendSmsValidateCodeRequest().mergeFrom(input);
    }
  }

  /**
   * mobileNo and verifyCode are fields 4 and 5 here but fields 7 and 8 in
   * OperateSafePasswordRequest, so tag values cannot be copied between the two classes.
   */
  final class OperateSafePhoneRequest extends MessageNano {

    private static volatile OperateSafePhoneRequest[] _emptyArray;
    /**
     * agentNo and userNo are separate fields 1 and 2, and each is sent only when non-empty.
     */
    public String agentNo;
    public String userNo;
    public String operateType;
    public String mobileNo;
    public String verifyCode;

    public static OperateSafePhoneRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OperateSafePhoneRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public OperateSafePhoneRequest() {
      clear();
    }

    /**
     * Resets all five strings to empty and drops the cached size, so one instance can be cleared
     * and refilled for another call.
     */
    public OperateSafePhoneRequest clear() {
      agentNo = "";
      userNo = "";
      operateType = "";
      mobileNo = "";
      verifyCode = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (!userNo.equals("")) {
        output.writeString(2, userNo);
      }
      // operateType is sent as free text; nothing in this class limits its values.
      if (!operateType.equals("")) {
        output.writeString(3, operateType);
      }
      if (!mobileNo.equals("")) {
        output.writeString(4, mobileNo);
      }
      if (!verifyCode.equals("")) {
        output.writeString(5, verifyCode);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (!userNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, userNo);
      }
      if (!operateType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, operateType);
      }
      if (!mobileNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, mobileNo);
      }
      if (!verifyCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, verifyCode);
      }
      return size;
    }

    @Override
    public OperateSafePhoneRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 10: {
            agentNo = input.readString();
            break;
          }
          case 18: {
            userNo = input.readString();
            break;
          }
          case 26: {
            operateType = input.readString();
            break;
          }
          // Tag 34 is mobileNo (4 << 3 | 2) and tag 42 is verifyCode (5 << 3 | 2).
          case 34: {
            mobileNo = input.readString();
            break;
          }
          case 42: {
            verifyCode = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Returns a fresh instance filled from the bytes. Malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static OperateSafePhoneRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OperateSafePhoneRequest(), data);
    }

    public static OperateSafePhoneRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new OperateSafePhoneRequest().mergeFrom(input);
    }
  }

  /**
   * Same wire layout as OperateSafePasswordResponse, a bool at field 1 and a string at field 2. It
   * also matches the first two fields of LoadCaptchaResponse and SafeSettingResponse, so bytes
   * from any of them parse into a SettingResult with the extra fields skipped.
   */
  final class SettingResult extends MessageNano {

    private static volatile SettingResult[] _emptyArray;
    public boolean success;
    public String message;

    public static SettingResult[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SettingResult[0];
          }
        }
      }
      return _emptyArray;
    }

    public SettingResult() {
      clear();
    }

    public SettingResult clear() {
      success = false;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only a true success reaches the wire, so an all-default SettingResult serializes to zero
      // bytes.
      if (success) {
        output.writeBool(1, success);
      }
      if (!message.equals("")) {
        output.writeString(2, message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (success) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, success);
      }
      if (!message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, message);
      }
      return size;
    }

    @Override
    public SettingResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tag 8 is field 1 as a varint. readBool reads the varint and treats any nonzero value
          // as true.
          case 8: {
            success = input.readBool();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh instance and fills it from the bytes. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static SettingResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SettingResult(), data);
    }

    public static SettingResult parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SettingResult().mergeFrom(input);
    }
  }

  /**
   * Eight strings numbered 1 to 8 in declaration order, giving tags 10 through 66 in steps of 8.
   * All field numbers stay within 15, so each tag fits in one byte.
   */
  final class OperateSafePasswordRequest extends MessageNano {

    private static volatile OperateSafePasswordRequest[] _emptyArray;
    public String agentNo;
    public String userNo;
    public String operateType;
    public String oldSafePassword;
    public String newSafePassword;
    public String confirmed;
    public String mobileNo;
    public String verifyCode;

    public static OperateSafePasswordRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OperateSafePasswordRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public OperateSafePasswordRequest() {
      clear();
    }

    /**
     * Each of the eight strings must be non-null before writeTo or computeSerializedSize runs,
     * since both call equals on every field. clear() sets them to the empty string.
     */
    public OperateSafePasswordRequest clear() {
      agentNo = "";
      userNo = "";
      operateType = "";
      oldSafePassword = "";
      newSafePassword = "";
      confirmed = "";
      mobileNo = "";
      verifyCode = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in ascending field-number order. mergeFrom accepts any order, so the
      // order here fixes only the exact bytes produced.
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (!userNo.equals("")) {
        output.writeString(2, userNo);
      }
      if (!operateType.equals("")) {
        output.writeString(3, operateType);
      }
      if (!oldSafePassword.equals("")) {
        output.writeString(4, oldSafePassword);
      }
      if (!newSafePassword.equals("")) {
        output.writeString(5, newSafePassword);
      }
      if (!confirmed.equals("")) {
        output.writeString(6, confirmed);
      }
      if (!mobileNo.equals("")) {
        output.writeString(7, mobileNo);
      }
      if (!verifyCode.equals("")) {
        output.writeString(8, verifyCode);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must skip exactly the fields writeTo skips. Each string field's size is its tag byte, a
      // length varint and the UTF-8 bytes.
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (!userNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, userNo);
      }
      if (!operateType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, operateType);
      }
      if (!oldSafePassword.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, oldSafePassword);
      }
      if (!newSafePassword.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, newSafePassword);
      }
      if (!confirmed.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, confirmed);
      }
      if (!mobileNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, mobileNo);
      }
      if (!verifyCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, verifyCode);
      }
      return size;
    }

    /**
     * Dispatches on the raw tag value, not the field number. Adding a field means adding its tag
     * (field number << 3 | wire type) here, plus matching conditions in writeTo and
     * computeSerializedSize.
     */
    @Override
    public OperateSafePasswordRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 10: {
            agentNo = input.readString();
            break;
          }
          case 18: {
            userNo = input.readString();
            break;
          }
          case 26: {
            operateType = input.readString();
            break;
          }
          // Tags 34 and 42 carry oldSafePassword and newSafePassword, fields 4 and 5.
          case 34: {
            oldSafePassword = input.readString();
            break;
          }
          case 42: {
            newSafePassword = input.readString();
            break;
          }
          // confirmed is field 6, tag 50 (6 << 3 | 2).
          case 50: {
            confirmed = input.readString();
            break;
          }
          case 58: {
            mobileNo = input.readString();
            break;
          }
          // verifyCode is field 8, tag 66 (8 << 3 | 2). This differs from OperateSafePhoneRequest,
          // where verifyCode is field 5 with tag 42.
          case 66: {
            verifyCode = input.readString();
            break;
          }
        }
      }
    }

    public static OperateSafePasswordRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OperateSafePasswordRequest(), data);
    }

    public static OperateSafePasswordRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new OperateSafePasswordRequest().mergeFrom(input);
    }
  }

  /**
   * Same wire layout as SettingResult, so either class parses the other's bytes.
   */
  final class OperateSafePasswordResponse extends MessageNano {

    private static volatile OperateSafePasswordResponse[] _emptyArray;
    public boolean success;
    public String message;

    public static OperateSafePasswordResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OperateSafePasswordResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * The constructor runs clear(), so a new instance already has non-null strings and a stale
     * cachedSize marker.
     */
    public OperateSafePasswordResponse() {
      clear();
    }

    public OperateSafePasswordResponse clear() {
      success = false;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (success) {
        output.writeBool(1, success);
      }
      if (!message.equals("")) {
        output.writeString(2, message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // success adds 2 bytes when true and nothing when false. message adds its tag, length and
      // UTF-8 bytes when non-empty.
      if (success) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, success);
      }
      if (!message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, message);
      }
      return size;
    }

    /**
     * A nonzero varint at tag 8 reads as true. A message with no tag 8 leaves success at its
     * cleared false.
     */
    @Override
    public OperateSafePasswordResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 8: {
            // A repeated field 1 overwrites the earlier value, so the last one in the input wins.
            success = input.readBool();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
        }
      }
    }

    public static OperateSafePasswordResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OperateSafePasswordResponse(), data);
    }

    public static OperateSafePasswordResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new OperateSafePasswordResponse().mergeFrom(input);
    }
  }

  /**
   * Holds agentNo alone, as field 1, the same wire layout as GetPosNameRequest and
   * GetHardProductRequest in the same package.
   */
  final class SafeSettingRequest extends MessageNano {

    private static volatile SafeSettingRequest[] _emptyArray;
    public String agentNo;

    public static SafeSettingRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SafeSettingRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public SafeSettingRequest() {
      clear();
    }

    public SafeSettingRequest clear() {
      agentNo = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty agentNo is omitted, leaving a zero-byte request.
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      return size;
    }

    /**
     * Field 1 (tag 10) is the only known field. Any other tag is skipped, and a repeated agentNo
     * keeps the last value.
     */
    @Override
    public SafeSettingRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 10: {
            agentNo = input.readString();
            break;
          }
        }
      }
    }

    public static SafeSettingRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SafeSettingRequest(), data);
    }

    public static SafeSettingRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SafeSettingRequest().mergeFrom(input);
    }
  }

  /**
   * safePassword tells whether a safe password is set; the password itself never travels.
   */
  final class SafeSettingResponse extends MessageNano {

    private static volatile SafeSettingResponse[] _emptyArray;
    /**
     * Three booleans sit at fields 1, 3 and 5 (tags 8, 24, 40), and two strings at fields 2 and 4
     * (tags 18, 34).
     */
    public boolean success;
    public String message;
    public boolean hasSafePhone;
    public String safePhone;
    public boolean safePassword;

    public static SafeSettingResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SafeSettingResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public SafeSettingResponse() {
      clear();
    }

    /**
     * Sets the three booleans to false and both strings to empty. With all defaults, writeTo
     * writes nothing and the response serializes to zero bytes.
     */
    public SafeSettingResponse clear() {
      success = false;
      message = "";
      hasSafePhone = false;
      safePhone = "";
      safePassword = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (success) {
        output.writeBool(1, success);
      }
      if (!message.equals("")) {
        output.writeString(2, message);
      }
      // hasSafePhone and safePhone are written independently; nothing here ties a true
      // hasSafePhone to a non-empty safePhone.
      if (hasSafePhone) {
        output.writeBool(3, hasSafePhone);
      }
      if (!safePhone.equals("")) {
        output.writeString(4, safePhone);
      }
      // Like the other booleans, safePassword is written only when true, so false and absent read
      // the same.
      if (safePassword) {
        output.writeBool(5, safePassword);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (success) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, success);
      }
      if (!message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, message);
      }
      // Each true boolean adds 2 bytes, a one-byte tag and a one-byte value, so all three true add
      // 6.
      if (hasSafePhone) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, hasSafePhone);
      }
      // safePhone counts only when non-empty, matching the test in writeTo.
      if (!safePhone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, safePhone);
      }
      if (safePassword) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, safePassword);
      }
      return size;
    }

    /**
     * Reads the five known tags in any order. An unknown tag is skipped, and parsing stops early
     * only if parseUnknownField returns false.
     */
    @Override
    public SafeSettingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 8: {
            success = input.readBool();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          // Tag 24 is field 3 as a varint (3 << 3 | 0). Tag 34 below is field 4, length-delimited,
          // and tag 40 is field 5 as a varint.
          case 24: {
            hasSafePhone = input.readBool();
            break;
          }
          case 34: {
            safePhone = input.readString();
            break;
          }
          case 40: {
            safePassword = input.readBool();
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh cleared instance and fills it from the whole array. Fields absent from the
     * bytes keep their defaults.
     */
    public static SafeSettingResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SafeSettingResponse(), data);
    }

    /**
     * Reads until a zero tag, so the stream must be limited to this message.
     */
    public static SafeSettingResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SafeSettingResponse().mergeFrom(input);
    }
  }
}
