/*
 * Defines the nano protobuf messages used by the problem service: key/value pairs, a list reply,
 * file attachments, the problem record and an empty request. Each message keeps public fields that
 * clear resets to defaults, reads them by wire tag in mergeFrom, and emits them in
 * computeSerializedSize and writeTo. Those last two must skip the same fields so the computed size
 * matches the bytes written. Fields equal to their default are never written, so a receiver cannot
 * tell an empty string from an absent one. The parseFrom helpers build a fresh message and merge
 * the input into it.
 */
package app.rpc;

import com.google.protobuf.nano.InternalNano;

/**
 * Serves only as a container for the message classes.
 */
public interface ProblemApiProto {

  /**
   * One entry of ProblemTypeResponse.items, with the key as string field 1 and the value as string
   * field 2.
   */
  public static final class StringPair extends
      com.google.protobuf.nano.MessageNano {

    private static volatile StringPair[] _emptyArray;
    /**
     * Returns one shared zero-length array, created on first use under the library's shared lock;
     * the volatile field and the second null check stop two threads from each publishing their own
     * array. Sharing it is harmless because a zero-length array holds nothing to modify.
     */
    public static StringPair[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new StringPair[0];
          }
        }
      }
      return _emptyArray;
    }

    public String key;
    public String value;

    /**
     * Starting from clear gives a new pair empty strings rather than null, which the equals checks
     * in the serializers depend on.
     */
    public StringPair() {
      clear();
    }

    public StringPair clear() {
      key = "";
      value = "";
      // -1 marks the cached serialized size as unknown, so MessageNano recomputes it after the
      // fields change.
      cachedSize = -1;
      return this;
    }

    @Override
    public StringPair mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads tags until readTag returns 0 at the end of the input; a tag is the field number
      // shifted left three bits plus wire type 2 for length-delimited data, so 10 is field 1 and
      // 18 is field 2. A repeated key or value entry overwrites the earlier one.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // parseUnknownField skips the body of a field this class does not know; a false result
            // ends parsing of this message.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            key = input.readString();
            break;
          }
          case 18: {
            value = input.readString();
            break;
          }
        }
      }
    }

    @Override
    protected int computeSerializedSize() {
      // super adds whatever MessageNano itself writes; each non-empty string adds its tag, a
      // length prefix and its UTF-8 bytes, so key "ab" costs 1 + 1 + 2 = 4 bytes.
      int size = super.computeSerializedSize();
      if (!this.key.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      if (!this.value.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.value);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Must test the same conditions as computeSerializedSize so the size and the written bytes
      // agree; a null key or value throws NullPointerException here.
      if (!this.key.equals("")) {
        output.writeString(1, this.key);
      }
      if (!this.value.equals("")) {
        output.writeString(2, this.value);
      }
      super.writeTo(output);
    }

    public static StringPair parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads until the input ends, so the buffer must hold this one message and nothing after it.
      return new StringPair().mergeFrom(input);
    }

    public static StringPair parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Malformed bytes are reported as InvalidProtocolBufferNanoException rather than the broader
      // IOException of the stream overload.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new StringPair(), data);
    }
  }

  /**
   * Reply type of all three RPCs: field 1 is a repeated list of StringPair items and field 2 an
   * optional nested CommonProto.ResultStatus.
   */
  public static final class ProblemTypeResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ProblemTypeResponse[] _emptyArray;
    public static ProblemTypeResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProblemTypeResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public StringPair[] items;
    public CommonProto.ResultStatus complainer;

    public ProblemTypeResponse() {
      clear();
    }

    public ProblemTypeResponse clear() {
      // items starts as the shared empty array, never null, while complainer starts null so that
      // writeTo can tell it was never set.
      items = StringPair.emptyArray();
      complainer = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public ProblemTypeResponse mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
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
            // getRepeatedFieldArrayLength looks ahead, counts the consecutive field-1 entries
            // starting here (including this one), then rewinds. Example: with 2 items already
            // present and 3 entries in a row, arrayLength is 3 and the array grows to 5. Slots 2
            // and 3 are each read and then followed by readTag, which steps over the next entry's
            // tag. Slot 4 is read last without it, so the outer loop's readTag sees the following
            // field.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Existing items are kept at the front, so repeated merges append instead of
            // replacing; a null items array counts as empty.
            int i = this.items == null ? 0 : this.items.length;
            StringPair[] newArray = new StringPair[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new StringPair();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new StringPair();
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
          case 18: {
            // An existing complainer is merged into rather than replaced, so several field-2
            // entries combine into one object.
            if (this.complainer == null) {
              this.complainer = new CommonProto.ResultStatus();
            }
            input.readMessage(this.complainer);
            break;
          }
        }
      }
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null entries in items are skipped both here and in writeTo, so they disappear on the wire;
      // each written element costs its tag, a length prefix and its own size.
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          StringPair element = this.items[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      if (this.complainer != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(2, this.complainer);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          StringPair element = this.items[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      // Sent whenever complainer is non-null, regardless of what it contains.
      if (this.complainer != null) {
        output.writeMessage(2, this.complainer);
      }
      super.writeTo(output);
    }

    public static ProblemTypeResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ProblemTypeResponse().mergeFrom(input);
    }

    public static ProblemTypeResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ProblemTypeResponse(), data);
    }
  }

  /**
   * Named binary blob: field 1 is the name string, field 2 the raw bytes.
   */
  public static final class Attachment extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Attachment[] _emptyArray;
    public static Attachment[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Attachment[0];
          }
        }
      }
      return _emptyArray;
    }

    public String name;
    public byte[] data;

    public Attachment() {
      clear();
    }

    public Attachment clear() {
      name = "";
      // EMPTY_BYTES is the library's shared zero-length array, so a cleared attachment holds no
      // data rather than null.
      data = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }

    @Override
    public Attachment mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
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
            name = input.readString();
            break;
          }
          case 18: {
            // A later field-2 entry replaces the earlier bytes instead of appending to them.
            data = input.readBytes();
            break;
          }
        }
      }
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      // Arrays.equals compares contents, so any zero-length array counts as absent, not only the
      // shared EMPTY_BYTES; for example data = new byte[0] writes nothing.
      if (!java.util.Arrays.equals(this.data, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBytesSize(2, this.data);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!java.util.Arrays.equals(this.data, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.data);
      }
      super.writeTo(output);
    }

    public static Attachment parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Attachment().mergeFrom(input);
    }

    public static Attachment parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Attachment(), data);
    }
  }

  /**
   * Problem record sent by saveProblemInfo: seven string fields numbered 1 to 5, 7 and 8, plus a
   * repeated Attachment list as field 6.
   */
  public static final class ProblemInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ProblemInfo[] _emptyArray;
    public static ProblemInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProblemInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public String problemId;
    public String title;
    public String description;
    public String inputFormat;
    public String outputFormat;
    public Attachment[] attachments;
    public String hint;
    public String remark;

    public ProblemInfo() {
      clear();
    }

    public ProblemInfo clear() {
      problemId = "";
      title = "";
      description = "";
      inputFormat = "";
      outputFormat = "";
      attachments = Attachment.emptyArray();
      hint = "";
      remark = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public ProblemInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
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
          // Each tag is the field number times 8 plus 2, so 10 through 42 are fields 1 to 5, 50 is
          // the attachment list, and 58 and 66 are fields 7 and 8.
          case 10: {
            problemId = input.readString();
            break;
          }
          case 18: {
            title = input.readString();
            break;
          }
          case 26: {
            description = input.readString();
            break;
          }
          case 34: {
            inputFormat = input.readString();
            break;
          }
          case 42: {
            outputFormat = input.readString();
            break;
          }
          case 50: {
            // Same look-ahead append as ProblemTypeResponse.items, here counting consecutive
            // field-6 entries; attachments already present stay in front.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 50);
            int i = this.attachments == null ? 0 : this.attachments.length;
            Attachment[] newArray = new Attachment[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.attachments, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Attachment();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Attachment();
            input.readMessage(newArray[i]);
            this.attachments = newArray;
            break;
          }
          case 58: {
            hint = input.readString();
            break;
          }
          case 66: {
            remark = input.readString();
            break;
          }
        }
      }
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Every condition here mirrors one in writeTo; if one side emits a field the other skips,
      // the reported size no longer matches the bytes written.
      if (!this.problemId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.problemId);
      }
      if (!this.title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.title);
      }
      if (!this.description.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.description);
      }
      if (!this.inputFormat.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.inputFormat);
      }
      if (!this.outputFormat.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.outputFormat);
      }
      if (this.attachments != null && this.attachments.length > 0) {
        for (int i = 0; i < this.attachments.length; i++) {
          Attachment element = this.attachments[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(6, element);
          }
        }
      }
      if (!this.hint.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.hint);
      }
      if (!this.remark.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, this.remark);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.problemId.equals("")) {
        output.writeString(1, this.problemId);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      if (!this.description.equals("")) {
        output.writeString(3, this.description);
      }
      if (!this.inputFormat.equals("")) {
        output.writeString(4, this.inputFormat);
      }
      if (!this.outputFormat.equals("")) {
        output.writeString(5, this.outputFormat);
      }
      // Each attachment goes out as its own field-6 entry, in array order, which is what lets the
      // reader's look-ahead count them and rebuild the array in the same order.
      if (this.attachments != null && this.attachments.length > 0) {
        for (int i = 0; i < this.attachments.length; i++) {
          Attachment element = this.attachments[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      if (!this.hint.equals("")) {
        output.writeString(7, this.hint);
      }
      if (!this.remark.equals("")) {
        output.writeString(8, this.remark);
      }
      super.writeTo(output);
    }

    public static ProblemInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ProblemInfo().mergeFrom(input);
    }

    public static ProblemInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ProblemInfo(), data);
    }
  }

  /**
   * Message with no fields, used as the request of getProblemType and getComplainer; it declares
   * no size or write overrides, so it inherits both from MessageNano.
   */
  public static final class EmptyRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EmptyRequest[] _emptyArray;
    public static EmptyRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyRequest[0];
          }
        }
      }
      return _emptyArray;
    }


    public EmptyRequest() {
      clear();
    }

    /**
     * Only the cached size needs resetting, since there are no fields.
     */
    public EmptyRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyRequest mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Every nonzero tag is unknown to this class and skipped, so input carrying any fields still
      // parses to an empty request.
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
        }
      }
    }

    public static EmptyRequest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EmptyRequest().mergeFrom(input);
    }

    public static EmptyRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EmptyRequest(), data);
    }
  }
}
