/*
 * Builds, sizes and parses protobuf nano messages for two lookups keyed by an agent number. Each
 * request carries only agentNo, and each response carries a Status plus a repeated list of PosType
 * entries. The two request classes share one wire layout, as do the two responses. Every class
 * follows one cycle: the constructor calls clear() to set defaults, writeTo and
 * computeSerializedSize walk the fields in the same order skipping default values, and mergeFrom
 * reads raw tags until a zero tag. Responses hand nested bytes to Status.mergeFrom and
 * PosType.mergeFrom through readMessage. The only static state is each class's cached empty array.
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
 * Messages of grpc.PosNameApiService (PosNameApiGrpc): the terminal types an agent may
 * choose from.
 */
public interface PosNameMessages {
  /**
   * Holds agentNo as field 1. With agentNo empty the request serializes to zero bytes, and the
   * receiving side reads it back as empty.
   */
  final class GetPosNameRequest extends MessageNano {

    private static volatile GetPosNameRequest[] _emptyArray;
    public String agentNo;

    /**
     * Checks the field once outside InternalNano.LAZY_INIT_LOCK and again inside it, so callers
     * racing on first use allocate only one array. The volatile field lets later readers see the
     * finished assignment without taking the lock.
     */
    public static GetPosNameRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetPosNameRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetPosNameRequest() {
      clear();
    }

    /**
     * Resets agentNo to the empty string rather than null because writeTo and
     * computeSerializedSize call equals on it, so a null agentNo would make both throw
     * NullPointerException. A cachedSize of -1 marks the stored size as stale, so the next size
     * query recomputes it. Returns this so calls can be chained.
     */
    public GetPosNameRequest clear() {
      agentNo = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Field 1 is left out when empty, so a receiver keeps its cleared default and cannot tell an
      // empty agentNo from a missing one.
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must test exactly what writeTo tests. The output array and the length prefixes of
      // enclosing messages are sized from this result, so a mismatch would put the written bytes
      // and the declared length out of step.
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      return size;
    }

    @Override
    public GetPosNameRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Loops over fields in whatever order they arrive. readTag returns 0 at the end of the input
      // or at a pushed limit, which ends the message. A field seen twice keeps the later value.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unrecognised tags are skipped and not stored. If parseUnknownField returns false,
          // parsing stops and the message is returned as read so far.
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form that
          // carries strings.
          case 10: {
            agentNo = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Clears a new instance first through its constructor, so the result holds only what the bytes
     * contain. Malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static GetPosNameRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetPosNameRequest(), data);
    }

    /**
     * Reads from the current position until a zero tag, so the caller must limit the stream to
     * this message's bytes or it will absorb any following fields.
     */
    public static GetPosNameRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GetPosNameRequest().mergeFrom(input);
    }
  }

  /**
   * status is field 1, a nested message, and types is field 2, repeated, with one length-delimited
   * PosType record per element.
   */
  final class GetPosNameResponse extends MessageNano {

    private static volatile GetPosNameResponse[] _emptyArray;
    public Status status;
    public PosType[] types;

    public static GetPosNameResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetPosNameResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetPosNameResponse() {
      clear();
    }

    public GetPosNameResponse clear() {
      // status stays null until it is set or parsed, and only a non-null status is written. types
      // starts as the shared empty array, so after clear it is not null.
      status = null;
      types = PosType.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null) {
        output.writeMessage(1, status);
      }
      // Null entries in types are skipped. computeSerializedSize skips the same ones, which keeps
      // the precomputed length equal to the bytes written.
      if (types != null && types.length > 0) {
        for (PosType element : types) {
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, status);
      }
      if (types != null && types.length > 0) {
        for (PosType element : types) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetPosNameResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // An existing Status is reused, so a second field 1 in the input merges into the first
            // instead of replacing it.
            if (status == null) {
              status = new Status();
            }
            input.readMessage(status);
            break;
          }
          case 18: {
            // Counts how many records in a row carry tag 18, starting at the one just read, and
            // then rewinds. This lets the array grow once per run instead of once per element.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // New entries go after any already held, so calling mergeFrom again appends to types
            // rather than replacing it.
            int i = types == null ? 0 : types.length;
            PosType[] newArray = new PosType[i + arrayLength];
            if (i != 0) {
              System.arraycopy(types, 0, newArray, 0, i);
            }
            // Example: with two types already held and three tag-18 records in a row, arrayLength
            // is 3 and newArray has length 5. The loop reads indices 2 and 3, each time consuming
            // the next tag 18 with readTag, and index 4 is read below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PosType();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new PosType();
            // Leaving the tag after this element unread hands it to readTag at the top of the
            // while loop, which dispatches whichever field comes next.
            input.readMessage(newArray[i]);
            // types is replaced only once every element has been read, so an IOException part way
            // through leaves the previous array in place.
            types = newArray;
            break;
          }
        }
      }
    }

    public static GetPosNameResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetPosNameResponse(), data);
    }

    public static GetPosNameResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GetPosNameResponse().mergeFrom(input);
    }
  }

  /**
   * Same wire layout as GetPosNameRequest, with agentNo as field 1, so bytes written by either
   * class parse into the other.
   */
  final class GetHardProductRequest extends MessageNano {

    private static volatile GetHardProductRequest[] _emptyArray;
    public String agentNo;

    public static GetHardProductRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetHardProductRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetHardProductRequest() {
      clear();
    }

    public GetHardProductRequest clear() {
      agentNo = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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

    @Override
    public GetHardProductRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static GetHardProductRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetHardProductRequest(), data);
    }

    public static GetHardProductRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GetHardProductRequest().mergeFrom(input);
    }
  }

  /**
   * Same wire layout and parsing as GetPosNameResponse: status as field 1 and repeated PosType
   * entries as field 2.
   */
  final class GetHardProductResponse extends MessageNano {

    private static volatile GetHardProductResponse[] _emptyArray;
    public Status status;
    public PosType[] types;

    public static GetHardProductResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetHardProductResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetHardProductResponse() {
      clear();
    }

    public GetHardProductResponse clear() {
      status = null;
      types = PosType.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null) {
        output.writeMessage(1, status);
      }
      if (types != null && types.length > 0) {
        for (PosType element : types) {
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, status);
      }
      if (types != null && types.length > 0) {
        for (PosType element : types) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetHardProductResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (status == null) {
              status = new Status();
            }
            input.readMessage(status);
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = types == null ? 0 : types.length;
            PosType[] newArray = new PosType[i + arrayLength];
            if (i != 0) {
              System.arraycopy(types, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PosType();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new PosType();
            input.readMessage(newArray[i]);
            types = newArray;
            break;
          }
        }
      }
    }

    public static GetHardProductResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetHardProductResponse(), data);
    }

    public static GetHardProductResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GetHardProductResponse().mergeFrom(input);
    }
  }

  /**
   * code is "false" when the call failed.
   */
  final class Status extends MessageNano {

    private static volatile Status[] _emptyArray;
    /**
     * code is field 1 and message is field 2. Both are strings that default to empty and are left
     * off the wire when empty.
     */
    public String code;
    public String message;

    public static Status[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Status[0];
          }
        }
      }
      return _emptyArray;
    }

    public Status() {
      clear();
    }

    public Status clear() {
      code = "";
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!code.equals("")) {
        output.writeString(1, code);
      }
      if (!message.equals("")) {
        output.writeString(2, message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!code.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, code);
      }
      if (!message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, message);
      }
      return size;
    }

    @Override
    public Status mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tag 10 carries code and tag 18 carries message, fields 1 and 2 in length-delimited
          // form.
          case 10: {
            code = input.readString();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
        }
      }
    }

    public static Status parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Status(), data);
    }

    public static Status parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Status().mergeFrom(input);
    }
  }

  /**
   * Holds typeId as field 1 and title as field 2. An entry with both empty still costs a tag and a
   * zero length byte inside a response's repeated field, because writeMessage writes that prefix
   * before the empty body.
   */
  final class PosType extends MessageNano {

    private static volatile PosType[] _emptyArray;
    public String typeId;
    public String title;

    public static PosType[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PosType[0];
          }
        }
      }
      return _emptyArray;
    }

    public PosType() {
      clear();
    }

    public PosType clear() {
      typeId = "";
      title = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!typeId.equals("")) {
        output.writeString(1, typeId);
      }
      if (!title.equals("")) {
        output.writeString(2, title);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!typeId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, typeId);
      }
      if (!title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, title);
      }
      return size;
    }

    @Override
    public PosType mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            typeId = input.readString();
            break;
          }
          case 18: {
            title = input.readString();
            break;
          }
        }
      }
    }

    public static PosType parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PosType(), data);
    }

    public static PosType parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new PosType().mergeFrom(input);
    }
  }
}
