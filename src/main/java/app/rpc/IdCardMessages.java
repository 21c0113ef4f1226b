/*
 * Defines three nano protobuf messages: ContactInfo and PersonInfo2 hold only string fields, and
 * BatchInfo holds a repeated list of PersonInfo2 plus one DetailProto.Detail. Each type follows
 * the same cycle: the constructor calls clear to set defaults, mergeFrom reads tagged fields from
 * a CodedInputByteBufferNano until the input ends, and computeSerializedSize and writeTo emit only
 * fields that differ from their defaults. These two must visit the same fields in the same way,
 * since the size from one reserves the space the other fills. The static parseFrom methods start
 * from a fresh instance, while mergeFrom on an existing one keeps fields the input does not carry.
 */
package app.rpc;

public interface IdCardMessages {
    public final static class ContactInfo extends
    com.google.protobuf.nano.MessageNano {

/**
 * One zero-length array shared by all callers; the volatile field and the second null check inside
 * the shared nano lock mean concurrent first calls publish a single array.
 */
private static volatile ContactInfo[] _emptyArray;
public static ContactInfo[] emptyArray() {
// Lazily initializes the empty array
if (_emptyArray == null) {
synchronized (
com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
if (_emptyArray == null) {
_emptyArray = new ContactInfo[0];
}
}
}
return _emptyArray;
}

        /**
         * Fields 1 to 3 in wire order; each is reset to "" by clear and left off the wire while
         * empty, so a receiver cannot tell an empty string from an absent one.
         */
        public String stringField1;
        public String stringField2;
        public String stringField3;
        /**
         * Fields 4 and 5; like the others they must be non-null whenever the message is sized or
         * written, because both methods call equals on them.
         */
        public String accountNo;
        public String accountToken;

    public ContactInfo() {
      clear();
    }

    public ContactInfo clear() {
      stringField1 = "";
      stringField2 = "";
      stringField3 = "";
      accountNo = "";
      accountToken = "";
      // -1 marks the cached size as not yet computed, so getCachedSize recomputes it after the
      // fields are reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public ContactInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // One field per pass; readTag returns 0 once the input is exhausted, which ends the message
      // with whatever has been read so far.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
      // A tag is the field number times 8 plus the wire type, 2 for length-delimited strings: 34 =
      // 4×8+2 is field 4 and 42 = 5×8+2 is field 5. The switch matches by value, so the unusual
      // order of the cases has no effect.
      case 34: {
        accountNo = input.readString();
        break;
      }
      case 42: {
        accountToken = input.readString();
        break;
      }
          case 0:
            return this;
          default: {
            // Unknown fields are skipped and not kept; parseUnknownField returns false on an
            // end-group tag, which closes a message embedded as a group.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            stringField1 = input.readString();
            break;
          }
          case 18: {
            stringField2 = input.readString();
            break;
          }
          case 26: {
            stringField3 = input.readString();
            break;
          }
        }
      }
    }

    @Override
    protected int computeSerializedSize() {
      // Adds tag, length prefix and UTF-8 bytes for each non-empty field; for example stringField1
      // = "abc" adds 1 + 1 + 3 = 5 bytes to the base size.
      int size = super.computeSerializedSize();
                    if (!stringField1.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, stringField1);
                  }
                  if (!stringField2.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, stringField2);
                  }
                  if (!stringField3.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, stringField3);
                  }
      if (!accountNo.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, accountNo);
      }
      if (!accountToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, accountToken);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
                    // Must skip exactly the fields computeSerializedSize skips, or the bytes
                    // written would not match the length reserved for them.
                    if (!stringField1.equals("")) {
                      output.writeString(1, stringField1);
                  }
                  if (!stringField2.equals("")) {
                      output.writeString(2, stringField2);
                  }
                  if (!stringField3.equals("")) {
                      output.writeString(3, stringField3);
                  }
      if (!accountNo.equals("")) {
        output.writeString(4, accountNo);
      }
      if (!accountToken.equals("")) {
        output.writeString(5, accountToken);
      }
      super.writeTo(output);
    }

    public static ContactInfo parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Wraps the array in a reader and rejects malformed data, including input cut off inside a
      // field, with InvalidProtocolBufferNanoException.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ContactInfo(), data);
    }

    public static ContactInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Reads from the reader's current position until the input ends or an end-group tag appears,
      // so the caller decides where the message stops.
      return new ContactInfo().mergeFrom(input);
    }
}

/**
 * Fourteen string fields numbered 1 to 14 in declaration order; BatchInfo stores messages of this
 * type as its repeated field 1.
 */
public final static class PersonInfo2 extends
    com.google.protobuf.nano.MessageNano {

private static volatile PersonInfo2[] _emptyArray;
/**
 * BatchInfo.clear uses this shared array as the starting value of its items list.
 */
public static PersonInfo2[] emptyArray() {
// Lazily initializes the empty array
if (_emptyArray == null) {
synchronized (
com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
if (_emptyArray == null) {
_emptyArray = new PersonInfo2[0];
}
}
}
return _emptyArray;
}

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

    public PersonInfo2() {
      // clear sets every field to "", so a new instance is already in a state that sizes and
      // writes as zero field bytes.
      clear();
    }

    public PersonInfo2 clear() {
      stringField1 = "";
      stringField2 = "";
      stringField3 = "";
      stringField4 = "";
      stringField5 = "";
      stringField6 = "";
      stringField7 = "";
      stringField8 = "";
      stringField9 = "";
      stringField10 = "";
      stringField11 = "";
      stringField12 = "";
      stringField13 = "";
      stringField14 = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public PersonInfo2 mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Each string field n uses tag n×8+2: 10 is field 1 and 114 = 14×8+2 is field 14. A tag
        // seen twice overwrites the earlier value rather than adding to it.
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
            stringField1 = input.readString();
            break;
          }
          case 18: {
            stringField2 = input.readString();
            break;
          }
          case 26: {
            stringField3 = input.readString();
            break;
          }
          case 34: {
            stringField4 = input.readString();
            break;
          }
          case 42: {
            stringField5 = input.readString();
            break;
          }
          case 50: {
            stringField6 = input.readString();
            break;
          }
          case 58: {
            stringField7 = input.readString();
            break;
          }
          case 66: {
            stringField8 = input.readString();
            break;
          }
          case 74: {
            stringField9 = input.readString();
            break;
          }
          case 82: {
            stringField10 = input.readString();
            break;
          }
          case 90: {
            stringField11 = input.readString();
            break;
          }
          case 98: {
            stringField12 = input.readString();
            break;
          }
          case 106: {
            stringField13 = input.readString();
            break;
          }
          case 114: {
            stringField14 = input.readString();
            break;
          }
        }
      }
    }

    @Override
    protected int computeSerializedSize() {
      // Counts only non-empty fields; with all fourteen empty the result is the base size alone,
      // yet inside BatchInfo such an element still costs a tag byte and a zero length byte.
      int size = super.computeSerializedSize();
                    if (!stringField1.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, stringField1);
                  }
                  if (!stringField2.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, stringField2);
                  }
                  if (!stringField3.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, stringField3);
                  }
                  if (!stringField4.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, stringField4);
                  }
                  if (!stringField5.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, stringField5);
                  }
                  if (!stringField6.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, stringField6);
                  }
                  if (!stringField7.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(7, stringField7);
                  }
                  if (!stringField8.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(8, stringField8);
                  }
                  if (!stringField9.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(9, stringField9);
                  }
                  if (!stringField10.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(10, stringField10);
                  }
                  if (!stringField11.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(11, stringField11);
                  }
                  if (!stringField12.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(12, stringField12);
                  }
                  if (!stringField13.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(13, stringField13);
                  }
                  if (!stringField14.equals("")) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(14, stringField14);
                  }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
                    // Writes fields in ascending number and must emit exactly those counted by
                    // computeSerializedSize, since callers size the output buffer from that
                    // result.
                    if (!stringField1.equals("")) {
                      output.writeString(1, stringField1);
                  }
                  if (!stringField2.equals("")) {
                      output.writeString(2, stringField2);
                  }
                  if (!stringField3.equals("")) {
                      output.writeString(3, stringField3);
                  }
                  if (!stringField4.equals("")) {
                      output.writeString(4, stringField4);
                  }
                  if (!stringField5.equals("")) {
                      output.writeString(5, stringField5);
                  }
                  if (!stringField6.equals("")) {
                      output.writeString(6, stringField6);
                  }
                  if (!stringField7.equals("")) {
                      output.writeString(7, stringField7);
                  }
                  if (!stringField8.equals("")) {
                      output.writeString(8, stringField8);
                  }
                  if (!stringField9.equals("")) {
                      output.writeString(9, stringField9);
                  }
                  if (!stringField10.equals("")) {
                      output.writeString(10, stringField10);
                  }
                  if (!stringField11.equals("")) {
                      output.writeString(11, stringField11);
                  }
                  if (!stringField12.equals("")) {
                      output.writeString(12, stringField12);
                  }
                  if (!stringField13.equals("")) {
                      output.writeString(13, stringField13);
                  }
                  if (!stringField14.equals("")) {
                      output.writeString(14, stringField14);
                  }
      super.writeTo(output);
    }

    public static PersonInfo2 parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PersonInfo2(), data);
    }

    public static PersonInfo2 parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new PersonInfo2().mergeFrom(input);
    }
}

/**
 * Field 1 is a repeated PersonInfo2 and field 2 an optional DetailProto.Detail, both sent as
 * length-delimited embedded messages.
 */
public final static class BatchInfo extends
    com.google.protobuf.nano.MessageNano {

private static volatile BatchInfo[] _emptyArray;
public static BatchInfo[] emptyArray() {
// Lazily initializes the empty array
if (_emptyArray == null) {
synchronized (
com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
if (_emptyArray == null) {
_emptyArray = new BatchInfo[0];
}
}
}
return _emptyArray;
}

        /**
         * Never null after clear; mergeFrom replaces it with a larger copy rather than filling it
         * in place, so an array handed out earlier is not changed by a later merge.
         */
        public PersonInfo2[] items;
        /**
         * null means the field is absent; computeSerializedSize and writeTo then skip it.
         */
        public DetailProto.Detail detail;

    public BatchInfo() {
      clear();
    }

    public BatchInfo clear() {
      // Sharing the empty array instead of allocating one is harmless because a zero-length array
      // has no slots to change.
      items = PersonInfo2.emptyArray();
      detail = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public BatchInfo mergeFrom(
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
            // Counts this element plus every tag-10 entry that follows back to back, then rewinds
            // the reader; entries arriving later in a separate run come through this case again
            // and are appended.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                    .getRepeatedFieldArrayLength(input, 10);
                // Appends to whatever items already holds: with 2 existing items and arrayLength
                // 3, newArray has 5 slots, slots 0 and 1 are copied and slots 2 to 4 are read.
                int i = items == null ? 0 : items.length;
                PersonInfo2[] newArray = new PersonInfo2[i + arrayLength];
                if (i != 0) {
                    java.lang.System.arraycopy(items, 0, newArray, 0, i);
                }
                // Each pass reads one element, then readTag consumes the next element's tag 10,
                // which the count above showed is present; stopping one short leaves the tag after
                // the run for the outer readTag to dispatch.
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new PersonInfo2();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                // Last one without readTag.
                newArray[i] = new PersonInfo2();
                input.readMessage(newArray[i]);
                items = newArray;
            break;
          }
          case 18: {
            // A second field-2 entry merges into the existing Detail instead of replacing it, as
            // protobuf does for a singular embedded message.
            if (detail == null) {
                    detail = new DetailProto.Detail();
                  }
                  input.readMessage(detail);
            break;
          }
        }
      }
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
                    // null entries in items are skipped here and in writeTo alike, so they are
                    // dropped from the encoding and both methods stay in step.
                    if (items != null && items.length > 0) {
                      for (int i = 0; i < items.length; i++) {
                          PersonInfo2 element = items[i];
                          if (element != null) {
                              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                          }
                      }
                  }
                  if (detail != null) {
                      size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, detail);
                  }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
                    if (items != null && items.length > 0) {
                      for (int i = 0; i < items.length; i++) {
                          PersonInfo2 element = items[i];
                          if (element != null) {
                              // Each element goes out as its own tag-1 entry, the form the tag-10
                              // case of mergeFrom reads back.
                              output.writeMessage(1, element);
                          }
                      }
                  }
                  if (detail != null) {
                      output.writeMessage(2, detail);
                  }
      super.writeTo(output);
    }

    public static BatchInfo parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Starts from an empty BatchInfo, so items and detail come only from the bytes given.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new BatchInfo(), data);
    }

    public static BatchInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new BatchInfo().mergeFrom(input);
    }
}

}
