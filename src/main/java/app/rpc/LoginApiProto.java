/*
 * Defines the request and response messages for sign-in and the app version check, each mapping
 * public fields to numbered protobuf nano wire fields. A caller fills a request and sends it
 * through writeTo; a response arrives as bytes and is rebuilt by parseFrom, which runs mergeFrom
 * over the buffer. LoginResponse nests a CommonProto.ResultStatus, and CheckVersionResponse nests
 * a VersionStatus and a VersionInfo. These nested fields stay null until their tag appears, so
 * readers must check for null. Defaults (false, empty string, null) are never written, and
 * computeSerializedSize mirrors writeTo's conditions.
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
 * Messages of grpc.LoginApiService (LoginApiGrpc): sign-in and the version check.
 */
public interface LoginApiProto {
  /**
   * Three strings in wire fields 1 to 3. Each is sent only when non-empty, so an empty userName
   * looks on the wire exactly like one never set.
   */
  final class LoginRequest extends MessageNano {

    /**
     * Created lazily and shared by every caller of emptyArray, so repeated fields of this type can
     * default to it without allocating.
     */
    private static volatile LoginRequest[] _emptyArray;
    public String userName;
    public String password;
    public String agentOem;

    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK. The outer check skips the lock once
     * the array exists; the inner one stops two threads that both saw null from each allocating.
     */
    public static LoginRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LoginRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public LoginRequest() {
      clear();
    }

    /**
     * Resets every field to its default and marks the cached size invalid. The constructor relies
     * on this so that no string starts null, which writeTo needs because it calls equals on each
     * string.
     */
    public LoginRequest clear() {
      userName = "";
      password = "";
      agentOem = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending number order, each as a tag, a varint byte count and the UTF-8
     * bytes; empty strings are left out.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!userName.equals("")) {
        output.writeString(1, userName);
      }
      if (!password.equals("")) {
        output.writeString(2, password);
      }
      if (!agentOem.equals("")) {
        output.writeString(3, agentOem);
      }
      super.writeTo(output);
    }

    /**
     * Must count exactly the fields writeTo emits. Example: userName "ab" alone gives 1 tag byte,
     * 1 length byte and 2 data bytes, 4 in all.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!userName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, userName);
      }
      if (!password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, password);
      }
      if (!agentOem.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, agentOem);
      }
      return size;
    }

    /**
     * Loops over tags until the input ends. A string seen twice keeps the later value, so merging
     * into a filled request overwrites only the fields present in the input.
     */
    @Override
    public LoginRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unknown tags, including a known field number sent with another wire type, are skipped
          // and dropped, so they are not written back out. parseUnknownField returns false only
          // for an end-group tag, which ends the merge early.
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          // Tags 10, 18 and 26 are fields 1, 2 and 3 with length-delimited wire type (n << 3 | 2).
          case 10: {
            userName = input.readString();
            break;
          }
          case 18: {
            password = input.readString();
            break;
          }
          case 26: {
            agentOem = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array through MessageNano.mergeFrom; malformed input is reported as
     * InvalidProtocolBufferNanoException.
     */
    public static LoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LoginRequest(), data);
    }

    /**
     * Reads into a fresh message from the stream's current position up to its end or active limit.
     */
    public static LoginRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new LoginRequest().mergeFrom(input);
    }
  }

  /**
   * Pairs a nested result status, field 1, with a token string, field 2.
   */
  final class LoginResponse extends MessageNano {

    private static volatile LoginResponse[] _emptyArray;
    public CommonProto.ResultStatus status;
    public String loginToken;

    public static LoginResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LoginResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public LoginResponse() {
      clear();
    }

    /**
     * status becomes null rather than an empty message, so a response without field 1 still has a
     * null status after parsing.
     */
    public LoginResponse clear() {
      status = null;
      loginToken = "";
      cachedSize = -1;
      return this;
    }

    /**
     * A non-null status is written even when it serializes to zero bytes; it then takes 2 bytes,
     * tag 10 and length 0.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null) {
        output.writeMessage(1, status);
      }
      if (!loginToken.equals("")) {
        output.writeString(2, loginToken);
      }
      super.writeTo(output);
    }

    /**
     * computeMessageSize counts the tag, a varint length and the nested message's own size. It
     * also caches that size, which writeMessage later reads for the length prefix, so status must
     * not change between sizing and writing.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, status);
      }
      if (!loginToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, loginToken);
      }
      return size;
    }

    @Override
    public LoginResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // An existing status is reused, so a second field-1 occurrence merges into the first
          // instead of replacing it. readMessage confines the nested parse to the prefixed length.
          case 10: {
            if (status == null) {
              status = new CommonProto.ResultStatus();
            }
            input.readMessage(status);
            break;
          }
          case 18: {
            loginToken = input.readString();
            break;
          }
        }
      }
    }

    public static LoginResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LoginResponse(), data);
    }

    public static LoginResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new LoginResponse().mergeFrom(input);
    }
  }

  /**
   * Identifies the installed app for the version check: appNo, type and versionName in fields 1 to
   * 3, each sent only when non-empty.
   */
  final class CheckVersionRequest extends MessageNano {

    private static volatile CheckVersionRequest[] _emptyArray;
    public String appNo;
    public String type;
    public String versionName;

    public static CheckVersionRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckVersionRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public CheckVersionRequest() {
      clear();
    }

    /**
     * Blanks all three strings; a request sent straight after clear serializes to zero bytes.
     */
    public CheckVersionRequest clear() {
      appNo = "";
      type = "";
      versionName = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Field order on the wire follows field numbers, not the order the caller set them.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!appNo.equals("")) {
        output.writeString(1, appNo);
      }
      if (!type.equals("")) {
        output.writeString(2, type);
      }
      if (!versionName.equals("")) {
        output.writeString(3, versionName);
      }
      super.writeTo(output);
    }

    /**
     * Example: appNo "7" and versionName "1.2.0" give (1 + 1 + 1) + (1 + 1 + 5) = 10 bytes; an
     * empty type adds nothing.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!appNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, appNo);
      }
      if (!type.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, type);
      }
      if (!versionName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, versionName);
      }
      return size;
    }

    /**
     * Tags 10, 18 and 26 map to appNo, type and versionName; any other tag is skipped.
     */
    @Override
    public CheckVersionRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            appNo = input.readString();
            break;
          }
          case 18: {
            type = input.readString();
            break;
          }
          case 26: {
            versionName = input.readString();
            break;
          }
        }
      }
    }

    public static CheckVersionRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CheckVersionRequest(), data);
    }

    public static CheckVersionRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new CheckVersionRequest().mergeFrom(input);
    }
  }

  /**
   * Holds two nested results: a VersionStatus in field 1 and a VersionInfo in field 2. Either may
   * be null when the sender left it out.
   */
  final class CheckVersionResponse extends MessageNano {

    private static volatile CheckVersionResponse[] _emptyArray;
    public VersionStatus status;
    public VersionInfo info;

    public static CheckVersionResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckVersionResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public CheckVersionResponse() {
      clear();
    }

    /**
     * Both nested fields go back to null instead of being cleared in place, so objects handed out
     * earlier are not modified.
     */
    public CheckVersionResponse clear() {
      status = null;
      info = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Each present nested message is written as tag, length prefix, then its own fields; the
     * length comes from the size cached during computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null) {
        output.writeMessage(1, status);
      }
      if (info != null) {
        output.writeMessage(2, info);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, status);
      }
      if (info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, info);
      }
      return size;
    }

    @Override
    public CheckVersionResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Creates status on first sight and merges later occurrences into it, following the
          // protobuf rule for repeated embedded messages.
          case 10: {
            if (status == null) {
              status = new VersionStatus();
            }
            input.readMessage(status);
            break;
          }
          // Same create-then-merge handling for info under tag 18.
          case 18: {
            if (info == null) {
              info = new VersionInfo();
            }
            input.readMessage(info);
            break;
          }
        }
      }
    }

    public static CheckVersionResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CheckVersionResponse(), data);
    }

    public static CheckVersionResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new CheckVersionResponse().mergeFrom(input);
    }
  }

  /**
   * success: the check ran; hasUpdate: a newer version than versionName exists.
   */
  final class VersionStatus extends MessageNano {

    private static volatile VersionStatus[] _emptyArray;
    /**
     * Field 1, varint. writeBool emits one value byte, so a true flag costs 2 bytes with its tag.
     */
    public boolean success;
    public String message;
    public boolean hasUpdate;

    public static VersionStatus[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VersionStatus[0];
          }
        }
      }
      return _emptyArray;
    }

    public VersionStatus() {
      clear();
    }

    public VersionStatus clear() {
      success = false;
      message = "";
      hasUpdate = false;
      cachedSize = -1;
      return this;
    }

    /**
     * Booleans are written only when true and the message string only when non-empty; a cleared
     * VersionStatus produces no bytes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (success) {
        output.writeBool(1, success);
      }
      if (!message.equals("")) {
        output.writeString(2, message);
      }
      if (hasUpdate) {
        output.writeBool(3, hasUpdate);
      }
      super.writeTo(output);
    }

    /**
     * Example: success true, message "ok" and hasUpdate true give 2 + (1 + 1 + 2) + 2 = 8 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (success) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, success);
      }
      if (!message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, message);
      }
      if (hasUpdate) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, hasUpdate);
      }
      return size;
    }

    @Override
    public VersionStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tag 8 is field 1 and tag 24 is field 3, both varint; tag 18 is the length-delimited
          // message string in field 2.
          case 8: {
            success = input.readBool();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          // readBool treats any non-zero varint as true.
          case 24: {
            hasUpdate = input.readBool();
            break;
          }
        }
      }
    }

    public static VersionStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new VersionStatus(), data);
    }

    public static VersionStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new VersionStatus().mergeFrom(input);
    }
  }

  /**
   * updateType "0" no update, "2" forced update, any other value an optional one.
   */
  final class VersionInfo extends MessageNano {

    private static volatile VersionInfo[] _emptyArray;
    /**
     * Field 1, tag 10; the meaning of its values is given in the class comment above.
     */
    public String updateType;
    public String downloadUrl;
    public String updateMessage;
    public String versionName;
    public String protocolVersion;

    public static VersionInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VersionInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public VersionInfo() {
      clear();
    }

    /**
     * Resets the five strings to empty, so an info received without updateType reads as "".
     */
    public VersionInfo clear() {
      updateType = "";
      downloadUrl = "";
      updateMessage = "";
      versionName = "";
      protocolVersion = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes the non-empty strings as fields 1 to 5 in order; none of them is checked or
     * interpreted here.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!updateType.equals("")) {
        output.writeString(1, updateType);
      }
      if (!downloadUrl.equals("")) {
        output.writeString(2, downloadUrl);
      }
      if (!updateMessage.equals("")) {
        output.writeString(3, updateMessage);
      }
      if (!versionName.equals("")) {
        output.writeString(4, versionName);
      }
      if (!protocolVersion.equals("")) {
        output.writeString(5, protocolVersion);
      }
      super.writeTo(output);
    }

    /**
     * Example: updateType "2" and versionName "3.1" give (1 + 1 + 1) + (1 + 1 + 3) = 8 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!updateType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, updateType);
      }
      if (!downloadUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, downloadUrl);
      }
      if (!updateMessage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, updateMessage);
      }
      if (!versionName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, versionName);
      }
      if (!protocolVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, protocolVersion);
      }
      return size;
    }

    @Override
    public VersionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tags 10 through 42 step by 8, since each field number n is encoded as n << 3 | 2.
          case 10: {
            updateType = input.readString();
            break;
          }
          case 18: {
            downloadUrl = input.readString();
            break;
          }
          case 26: {
            updateMessage = input.readString();
            break;
          }
          case 34: {
            versionName = input.readString();
            break;
          }
          case 42: {
            protocolVersion = input.readString();
            break;
          }
        }
      }
    }

    public static VersionInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new VersionInfo(), data);
    }

    public static VersionInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new VersionInfo().mergeFrom(input);
    }
  }
}
