/*
 * Protocol buffer nano messages for a push-sharing service: requests carry an agent number and
 * paging values, responses wrap a shared CommonProto.ResultStatus, a total and a repeated list of
 * record messages, and one request carries free-form strings. Every class runs the same cycle.
 * clear() sets default values, computeSerializedSize() and writeTo() emit only non-default fields
 * under identical field numbers, and mergeFrom() reads tags until the end of input, overwriting
 * scalars, merging nested messages and appending repeated items. Response lists are filled by the
 * element classes' own mergeFrom and default to the element class's shared empty array. Field
 * numbers must stay in step across writeTo, computeSerializedSize and the mergeFrom case labels.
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
 * Messages of grpc.SuperPushService (SuperPushServiceGrpc): super-push share counts and
 * records, invited merchants and terminal applications.
 */
public interface SuperPushMessages {
  /**
   * Carries only an agent number as string field 1. With an empty agentNo nothing is written, so
   * the serialized request is zero bytes long.
   */
  final class CountQueryRequest extends MessageNano {

    /**
     * Zero-length array shared by every caller of emptyArray(). It is volatile so the
     * double-checked initialisation below publishes a fully built array to other threads.
     */
    private static volatile CountQueryRequest[] _emptyArray;
    public String agentNo;

    /**
     * Builds the shared empty array lazily under the library-wide InternalNano lock. The second
     * null check stops two threads that both saw null from each allocating and publishing a
     * different array.
     */
    public static CountQueryRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CountQueryRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Starts from clear(), so every string is "" rather than null. writeTo and
     * computeSerializedSize call equals on these fields and would throw NullPointerException if a
     * caller set one to null.
     */
    public CountQueryRequest() {
      clear();
    }

    public CountQueryRequest clear() {
      agentNo = "";
      // -1 marks the cached size as not yet computed, so the next size request recounts it from
      // the current field values.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty string is omitted: a reader's clear() already yields "", so nothing is lost, and
      // the tag and length bytes are saved.
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // The count starts from whatever the base class writes. It must match writeTo field for
      // field, because MessageNano uses this value as the length prefix when the message is nested
      // inside another one.
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      return size;
    }

    @Override
    public CountQueryRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Loops until readTag returns 0, which marks the end of the buffer or of the current
      // length-limited nested message.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // parseUnknownField skips a field this class does not know. It returns false only for
            // an end-group tag, which ends this message. Skipped fields are dropped, not kept for
            // re-serialization.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. If agentNo
          // appears twice, the later value overwrites the earlier, so the last one wins.
          case 10: {
            agentNo = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message, for
     * example when a length runs past the end of the array.
     */
    public static CountQueryRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CountQueryRequest(), data);
    }

    /**
     * Reads up to the stream's current limit, so the caller must bound the input to exactly this
     * one message.
     */
    public static CountQueryRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new CountQueryRequest().mergeFrom(input);
    }
  }

  /**
   * Asks for one page of invited merchants for an agent. page and pageSize are varint fields 2 and
   * 3 beside the string agent number.
   */
  final class InvPriMerInfoRequest extends MessageNano {

    private static volatile InvPriMerInfoRequest[] _emptyArray;
    public String agentNo;
    public int page;
    public int pageSize;

    public static InvPriMerInfoRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InvPriMerInfoRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public InvPriMerInfoRequest() {
      clear();
    }

    public InvPriMerInfoRequest clear() {
      agentNo = "";
      // A zero page or pageSize is never written, so a reader cannot tell an explicit 0 from an
      // absent value.
      page = 0;
      pageSize = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (page != 0) {
        // writeInt32 sign-extends negative values into ten-byte varints. For example, page -1
        // costs 11 bytes with its tag, while page 1 costs 2.
        output.writeInt32(2, page);
      }
      if (pageSize != 0) {
        output.writeInt32(3, pageSize);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (page != 0) {
        // Worked size: page 300 needs a 1-byte tag plus a 2-byte varint, because 300 is at least
        // 128, for 3 bytes in all.
        size += CodedOutputByteBufferNano.computeInt32Size(2, page);
      }
      if (pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, pageSize);
      }
      return size;
    }

    @Override
    public InvPriMerInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tag 16 is (2 << 3) | 0, field 2 as a varint. Tag 24 below is field 3 the same way.
          case 16: {
            page = input.readInt32();
            break;
          }
          case 24: {
            pageSize = input.readInt32();
            break;
          }
        }
      }
    }

    public static InvPriMerInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new InvPriMerInfoRequest(), data);
    }

    public static InvPriMerInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new InvPriMerInfoRequest().mergeFrom(input);
    }
  }

  /**
   * Result of the invited-merchant query: a nested status (field 1), a total count (field 2) and
   * repeated InvPriMerInfo entries (field 3). total is sent separately from items, so it can
   * exceed the number of entries in one page.
   */
  final class InvPriMerInfoResponse extends MessageNano {

    private static volatile InvPriMerInfoResponse[] _emptyArray;
    public CommonProto.ResultStatus status;
    public int total;
    public InvPriMerInfo[] items;

    public static InvPriMerInfoResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InvPriMerInfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public InvPriMerInfoResponse() {
      clear();
    }

    public InvPriMerInfoResponse clear() {
      // status starts as null rather than as an empty message, so an absent status stays
      // distinguishable. Callers must null-check it before reading it.
      status = null;
      total = 0;
      // The list defaults to the shared zero-length array, so readers can iterate without a null
      // check and clear() allocates nothing.
      items = InvPriMerInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null) {
        output.writeMessage(1, status);
      }
      if (total != 0) {
        output.writeInt32(2, total);
      }
      // Each non-null element is written in array order as its own tag-26 record. Null slots are
      // skipped here and in computeSerializedSize alike, so the byte count and the written bytes
      // stay equal.
      if (items != null && items.length > 0) {
        for (InvPriMerInfo element : items) {
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != null) {
        // computeMessageSize counts the tag, the length varint and the nested message's own
        // serialized size.
        size += CodedOutputByteBufferNano.computeMessageSize(1, status);
      }
      if (total != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, total);
      }
      if (items != null && items.length > 0) {
        for (InvPriMerInfo element : items) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public InvPriMerInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // A second status field in the input merges into the existing object instead of
            // replacing it, following protobuf rules for singular message fields.
            if (status == null) {
              status = new CommonProto.ResultStatus();
            }
            input.readMessage(status);
            break;
          }
          case 16: {
            total = input.readInt32();
            break;
          }
          case 26: {
            // Counts how many tag-26 records follow back to back, starting with the one whose tag
            // was just read, then rewinds the input so they can be read below.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            // New entries are appended after any already present, so merging two inputs into one
            // response concatenates their lists.
            int i = items == null ? 0 : items.length;
            // Example: 2 existing items plus 3 consecutive records give a 5-slot array. Slots 0
            // and 1 are copied, slots 2 and 3 are read in the loop, and slot 4 is read after it.
            InvPriMerInfo[] newArray = new InvPriMerInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new InvPriMerInfo();
              input.readMessage(newArray[i]);
              // Consumes the tag of the next record, which the count above guarantees is another
              // 26.
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new InvPriMerInfo();
            // The outer readTag then fetches whichever field follows the run. That field may be
            // another tag-26 run, which is appended in turn.
            input.readMessage(newArray[i]);
            items = newArray;
            break;
          }
        }
      }
    }

    public static InvPriMerInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new InvPriMerInfoResponse(), data);
    }

    public static InvPriMerInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new InvPriMerInfoResponse().mergeFrom(input);
    }
  }

  /**
   * An invited (prize) merchant.
   */
  final class InvPriMerInfo extends MessageNano {

    /**
     * Shared empty array used as the default for InvPriMerInfoResponse.items.
     */
    private static volatile InvPriMerInfo[] _emptyArray;
    /**
     * Six string fields written as fields 1 to 6 in declaration order. bonus and status are
     * carried as text, with no numeric or value checks in this class.
     */
    public String commodityCode;
    public String phone;
    public String inviteTime;
    public String bonus;
    public String status;
    public String statusText;

    public static InvPriMerInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InvPriMerInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public InvPriMerInfo() {
      clear();
    }

    /**
     * Resets every field to "", the same value an absent field decodes to, so a cleared instance
     * serializes to zero bytes.
     */
    public InvPriMerInfo clear() {
      commodityCode = "";
      phone = "";
      inviteTime = "";
      bonus = "";
      status = "";
      statusText = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in number order 1 to 6. mergeFrom accepts them in any order and keeps the
      // last value for a repeated number.
      if (!commodityCode.equals("")) {
        output.writeString(1, commodityCode);
      }
      if (!phone.equals("")) {
        output.writeString(2, phone);
      }
      if (!inviteTime.equals("")) {
        output.writeString(3, inviteTime);
      }
      if (!bonus.equals("")) {
        output.writeString(4, bonus);
      }
      if (!status.equals("")) {
        output.writeString(5, status);
      }
      if (!statusText.equals("")) {
        output.writeString(6, statusText);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must skip exactly the fields writeTo skips. Adding a field to one method and not the other
      // makes the nested length prefix wrong.
      int size = super.computeSerializedSize();
      if (!commodityCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, commodityCode);
      }
      if (!phone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, phone);
      }
      if (!inviteTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, inviteTime);
      }
      if (!bonus.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, bonus);
      }
      if (!status.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, status);
      }
      if (!statusText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, statusText);
      }
      return size;
    }

    @Override
    public InvPriMerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // For a length-delimited field n, the tag is 8n + 2, so fields 1 to 6 give tags 10, 18,
          // 26, 34, 42 and 50.
          case 10: {
            commodityCode = input.readString();
            break;
          }
          case 18: {
            phone = input.readString();
            break;
          }
          case 26: {
            inviteTime = input.readString();
            break;
          }
          case 34: {
            bonus = input.readString();
            break;
          }
          case 42: {
            status = input.readString();
            break;
          }
          case 50: {
            statusText = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh instance, so no state carries over from earlier parses.
     */
    public static InvPriMerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new InvPriMerInfo(), data);
    }

    public static InvPriMerInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new InvPriMerInfo().mergeFrom(input);
    }
  }

  /**
   * Holds a status plus count and profit, carried as strings in fields 2 and 3. Any number
   * formatting is left to the sender.
   */
  final class ShareCountResponse extends MessageNano {

    private static volatile ShareCountResponse[] _emptyArray;
    public CommonProto.ResultStatus status;
    public String count;
    public String profit;

    public static ShareCountResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ShareCountResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public ShareCountResponse() {
      clear();
    }

    public ShareCountResponse clear() {
      // A null status is not written at all. A reader therefore gets null again, not an empty
      // ResultStatus.
      status = null;
      count = "";
      profit = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null) {
        output.writeMessage(1, status);
      }
      // count "0" is a non-empty string and is written, unlike an int zero.
      if (!count.equals("")) {
        output.writeString(2, count);
      }
      if (!profit.equals("")) {
        output.writeString(3, profit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, status);
      }
      if (!count.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, count);
      }
      if (!profit.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, profit);
      }
      return size;
    }

    @Override
    public ShareCountResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // Reuses an existing status so repeated status fields merge their contents.
            if (status == null) {
              status = new CommonProto.ResultStatus();
            }
            input.readMessage(status);
            break;
          }
          case 18: {
            count = input.readString();
            break;
          }
          case 26: {
            profit = input.readString();
            break;
          }
        }
      }
    }

    public static ShareCountResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ShareCountResponse(), data);
    }

    public static ShareCountResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ShareCountResponse().mergeFrom(input);
    }
  }

  /**
   * Same field numbers and types as InvPriMerInfoRequest: 1 string, 2 and 3 int32. Bytes written
   * by one therefore parse as the other.
   */
  final class ShareRecordRequest extends MessageNano {

    private static volatile ShareRecordRequest[] _emptyArray;
    public String agentNo;
    public int page;
    public int pageSize;

    public static ShareRecordRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ShareRecordRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public ShareRecordRequest() {
      clear();
    }

    /**
     * Zeroes the paging values, so a default request sends only the agent number, if set.
     */
    public ShareRecordRequest clear() {
      agentNo = "";
      page = 0;
      pageSize = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (page != 0) {
        output.writeInt32(2, page);
      }
      if (pageSize != 0) {
        output.writeInt32(3, pageSize);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, page);
      }
      if (pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, pageSize);
      }
      return size;
    }

    @Override
    public ShareRecordRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Field order in the input does not matter; each case simply assigns its field.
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
          case 16: {
            page = input.readInt32();
            break;
          }
          case 24: {
            pageSize = input.readInt32();
            break;
          }
        }
      }
    }

    public static ShareRecordRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ShareRecordRequest(), data);
    }

    public static ShareRecordRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ShareRecordRequest().mergeFrom(input);
    }
  }

  /**
   * Mirrors InvPriMerInfoResponse, with ShareRecord elements in field 3 and the same
   * append-on-merge behaviour.
   */
  final class ShareRecordResponse extends MessageNano {

    private static volatile ShareRecordResponse[] _emptyArray;
    public CommonProto.ResultStatus status;
    public int total;
    public ShareRecord[] items;

    public static ShareRecordResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ShareRecordResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public ShareRecordResponse() {
      clear();
    }

    public ShareRecordResponse clear() {
      status = null;
      total = 0;
      // The default list is ShareRecord's shared empty array, so a response without records
      // iterates zero times.
      items = ShareRecord.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null) {
        output.writeMessage(1, status);
      }
      if (total != 0) {
        output.writeInt32(2, total);
      }
      // The element count is not written separately; readers derive it from the number of tag-26
      // records.
      if (items != null && items.length > 0) {
        for (ShareRecord element : items) {
          if (element != null) {
            output.writeMessage(3, element);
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
      if (total != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, total);
      }
      if (items != null && items.length > 0) {
        for (ShareRecord element : items) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public ShareRecordResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              status = new CommonProto.ResultStatus();
            }
            input.readMessage(status);
            break;
          }
          case 16: {
            total = input.readInt32();
            break;
          }
          case 26: {
            // Counts the run of consecutive tag-26 records and rewinds the input, as in
            // InvPriMerInfoResponse.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = items == null ? 0 : items.length;
            ShareRecord[] newArray = new ShareRecord[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            // Every element but the last is followed by reading the next tag, which the count
            // above guarantees is 26.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ShareRecord();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new ShareRecord();
            input.readMessage(newArray[i]);
            items = newArray;
            break;
          }
        }
      }
    }

    public static ShareRecordResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ShareRecordResponse(), data);
    }

    public static ShareRecordResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ShareRecordResponse().mergeFrom(input);
    }
  }

  /**
   * One super-push share settlement.
   */
  final class ShareRecord extends MessageNano {

    /**
     * Shared empty array used as the default for ShareRecordResponse.items.
     */
    private static volatile ShareRecord[] _emptyArray;
    /**
     * Five string fields numbered 1 to 5. amount and income are text, so this class does no
     * arithmetic or parsing on them.
     */
    public String amount;
    public String phone;
    public String transactionTime;
    public String income;
    public String status;

    public static ShareRecord[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ShareRecord[0];
          }
        }
      }
      return _emptyArray;
    }

    public ShareRecord() {
      clear();
    }

    public ShareRecord clear() {
      amount = "";
      phone = "";
      transactionTime = "";
      income = "";
      status = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only non-empty strings are written, matching the sizes in computeSerializedSize.
      if (!amount.equals("")) {
        output.writeString(1, amount);
      }
      if (!phone.equals("")) {
        output.writeString(2, phone);
      }
      if (!transactionTime.equals("")) {
        output.writeString(3, transactionTime);
      }
      if (!income.equals("")) {
        output.writeString(4, income);
      }
      if (!status.equals("")) {
        output.writeString(5, status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!amount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, amount);
      }
      if (!phone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, phone);
      }
      if (!transactionTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, transactionTime);
      }
      if (!income.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, income);
      }
      if (!status.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, status);
      }
      return size;
    }

    @Override
    public ShareRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads until tag 0, which inside a nested record is the end of its length-limited slice,
      // not the end of the whole response.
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
            amount = input.readString();
            break;
          }
          case 18: {
            phone = input.readString();
            break;
          }
          case 26: {
            transactionTime = input.readString();
            break;
          }
          case 34: {
            income = input.readString();
            break;
          }
          case 42: {
            status = input.readString();
            break;
          }
        }
      }
    }

    public static ShareRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ShareRecord(), data);
    }

    public static ShareRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ShareRecord().mergeFrom(input);
    }
  }

  /**
   * Paging request whose page field is named currPage (field 2), with an extra status filter
   * string as field 4. Its tag is (4 << 3) | 2 = 34.
   */
  final class TerminalRecordRequest extends MessageNano {

    private static volatile TerminalRecordRequest[] _emptyArray;
    public String agentNo;
    public int currPage;
    public int pageSize;
    public String status;

    public static TerminalRecordRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TerminalRecordRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public TerminalRecordRequest() {
      clear();
    }

    /**
     * An empty status means the filter field is not sent at all.
     */
    public TerminalRecordRequest clear() {
      agentNo = "";
      currPage = 0;
      pageSize = 0;
      status = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (currPage != 0) {
        output.writeInt32(2, currPage);
      }
      if (pageSize != 0) {
        output.writeInt32(3, pageSize);
      }
      // status is written after the two varints, in field-number order.
      if (!status.equals("")) {
        output.writeString(4, status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (currPage != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, currPage);
      }
      if (pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, pageSize);
      }
      if (!status.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, status);
      }
      return size;
    }

    @Override
    public TerminalRecordRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 16: {
            currPage = input.readInt32();
            break;
          }
          case 24: {
            pageSize = input.readInt32();
            break;
          }
          // Tag 34 is field 4, length-delimited. Field numbers 2 and 3 use varint tags 16 and 24.
          case 34: {
            status = input.readString();
            break;
          }
        }
      }
    }

    public static TerminalRecordRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TerminalRecordRequest(), data);
    }

    public static TerminalRecordRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TerminalRecordRequest().mergeFrom(input);
    }
  }

  /**
   * Same layout as the other responses, but the status field is named result and the list records.
   * The wire numbers are still 1, 2 and 3.
   */
  final class TerminalRecordResponse extends MessageNano {

    private static volatile TerminalRecordResponse[] _emptyArray;
    public CommonProto.ResultStatus result;
    public int total;
    public TerminalApplyRecord[] records;

    public static TerminalRecordResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TerminalRecordResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public TerminalRecordResponse() {
      clear();
    }

    public TerminalRecordResponse clear() {
      // result starts as null and is only written when set.
      result = null;
      total = 0;
      // Defaults to TerminalApplyRecord's shared empty array.
      records = TerminalApplyRecord.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (result != null) {
        output.writeMessage(1, result);
      }
      if (total != 0) {
        output.writeInt32(2, total);
      }
      // Null entries in records are skipped, so they vanish after a round trip.
      if (records != null && records.length > 0) {
        for (TerminalApplyRecord element : records) {
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (result != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, result);
      }
      if (total != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, total);
      }
      if (records != null && records.length > 0) {
        for (TerminalApplyRecord element : records) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public TerminalRecordResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (result == null) {
              result = new CommonProto.ResultStatus();
            }
            input.readMessage(result);
            break;
          }
          case 16: {
            total = input.readInt32();
            break;
          }
          case 26: {
            // Counts back-to-back tag-26 records and rewinds, then appends them after any existing
            // records.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = records == null ? 0 : records.length;
            TerminalApplyRecord[] newArray = new TerminalApplyRecord[i + arrayLength];
            if (i != 0) {
              System.arraycopy(records, 0, newArray, 0, i);
            }
            // Reads each record but the last, then consumes the next record's tag so the next
            // readMessage starts at the record's length.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TerminalApplyRecord();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new TerminalApplyRecord();
            input.readMessage(newArray[i]);
            records = newArray;
            break;
          }
        }
      }
    }

    public static TerminalRecordResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TerminalRecordResponse(), data);
    }

    public static TerminalRecordResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TerminalRecordResponse().mergeFrom(input);
    }
  }

  /**
   * Twenty string fields numbered 1 to 20 in declaration order. Each is written only when
   * non-empty and read back by its own tag.
   */
  final class TerminalApplyRecord extends MessageNano {

    private static volatile TerminalApplyRecord[] _emptyArray;
    public String recordId;
    public String needOperation;
    public String createTime;
    public String updateTime;
    public String applyTime;
    public String merchantName;
    public String merchantNo;
    public String bpName;
    public String deviceName;
    public String sn;
    public String agentNo;
    public String agentName;
    public String agentNoParent;
    public String agentNameParent;
    public String agentNoOne;
    public String agentNameOne;
    public String mobilephone;
    public String address;
    public String status;
    public String remark;

    public static TerminalApplyRecord[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TerminalApplyRecord[0];
          }
        }
      }
      return _emptyArray;
    }

    public TerminalApplyRecord() {
      clear();
    }

    /**
     * Resets all twenty fields to "". Adding a field means adding it here, in writeTo, in
     * computeSerializedSize and in mergeFrom.
     */
    public TerminalApplyRecord clear() {
      recordId = "";
      needOperation = "";
      createTime = "";
      updateTime = "";
      applyTime = "";
      merchantName = "";
      merchantNo = "";
      bpName = "";
      deviceName = "";
      sn = "";
      agentNo = "";
      agentName = "";
      agentNoParent = "";
      agentNameParent = "";
      agentNoOne = "";
      agentNameOne = "";
      mobilephone = "";
      address = "";
      status = "";
      remark = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!recordId.equals("")) {
        output.writeString(1, recordId);
      }
      if (!needOperation.equals("")) {
        output.writeString(2, needOperation);
      }
      if (!createTime.equals("")) {
        output.writeString(3, createTime);
      }
      if (!updateTime.equals("")) {
        output.writeString(4, updateTime);
      }
      if (!applyTime.equals("")) {
        output.writeString(5, applyTime);
      }
      if (!merchantName.equals("")) {
        output.writeString(6, merchantName);
      }
      if (!merchantNo.equals("")) {
        output.writeString(7, merchantNo);
      }
      if (!bpName.equals("")) {
        output.writeString(8, bpName);
      }
      if (!deviceName.equals("")) {
        output.writeString(9, deviceName);
      }
      // sn is field 10, whose tag is (10 << 3) | 2 = 82.
      if (!sn.equals("")) {
        output.writeString(10, sn);
      }
      if (!agentNo.equals("")) {
        output.writeString(11, agentNo);
      }
      if (!agentName.equals("")) {
        output.writeString(12, agentName);
      }
      if (!agentNoParent.equals("")) {
        output.writeString(13, agentNoParent);
      }
      if (!agentNameParent.equals("")) {
        output.writeString(14, agentNameParent);
      }
      if (!agentNoOne.equals("")) {
        output.writeString(15, agentNoOne);
      }
      if (!agentNameOne.equals("")) {
        output.writeString(16, agentNameOne);
      }
      // From field 16 on, the tag no longer fits in one varint byte, so these fields cost one
      // extra byte each.
      if (!mobilephone.equals("")) {
        output.writeString(17, mobilephone);
      }
      if (!address.equals("")) {
        output.writeString(18, address);
      }
      if (!status.equals("")) {
        output.writeString(19, status);
      }
      if (!remark.equals("")) {
        output.writeString(20, remark);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!recordId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, recordId);
      }
      if (!needOperation.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, needOperation);
      }
      if (!createTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, createTime);
      }
      if (!updateTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, updateTime);
      }
      if (!applyTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, applyTime);
      }
      if (!merchantName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, merchantName);
      }
      if (!merchantNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, merchantNo);
      }
      if (!bpName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, bpName);
      }
      if (!deviceName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, deviceName);
      }
      if (!sn.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, sn);
      }
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, agentNo);
      }
      if (!agentName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, agentName);
      }
      if (!agentNoParent.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, agentNoParent);
      }
      if (!agentNameParent.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, agentNameParent);
      }
      if (!agentNoOne.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, agentNoOne);
      }
      if (!agentNameOne.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, agentNameOne);
      }
      // computeStringSize counts the 2-byte tag for field 17: (17 << 3) | 2 = 138 is above 127.
      if (!mobilephone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, mobilephone);
      }
      if (!address.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, address);
      }
      if (!status.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, status);
      }
      if (!remark.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, remark);
      }
      return size;
    }

    @Override
    public TerminalApplyRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            recordId = input.readString();
            break;
          }
          case 18: {
            needOperation = input.readString();
            break;
          }
          case 26: {
            createTime = input.readString();
            break;
          }
          case 34: {
            updateTime = input.readString();
            break;
          }
          case 42: {
            applyTime = input.readString();
            break;
          }
          case 50: {
            merchantName = input.readString();
            break;
          }
          case 58: {
            merchantNo = input.readString();
            break;
          }
          case 66: {
            bpName = input.readString();
            break;
          }
          case 74: {
            deviceName = input.readString();
            break;
          }
          case 82: {
            sn = input.readString();
            break;
          }
          case 90: {
            agentNo = input.readString();
            break;
          }
          case 98: {
            agentName = input.readString();
            break;
          }
          case 106: {
            agentNoParent = input.readString();
            break;
          }
          case 114: {
            agentNameParent = input.readString();
            break;
          }
          case 122: {
            agentNoOne = input.readString();
            break;
          }
          // Tag 130 is (16 << 3) | 2. readTag returns the decoded value 130 even though it was
          // stored as two varint bytes.
          case 130: {
            agentNameOne = input.readString();
            break;
          }
          case 138: {
            mobilephone = input.readString();
            break;
          }
          case 146: {
            address = input.readString();
            break;
          }
          case 154: {
            status = input.readString();
            break;
          }
          // Tag 162 is field 20: (20 << 3) | 2.
          case 162: {
            remark = input.readString();
            break;
          }
        }
      }
    }

    public static TerminalApplyRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TerminalApplyRecord(), data);
    }

    public static TerminalApplyRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TerminalApplyRecord().mergeFrom(input);
    }
  }

  /**
   * Six free-form strings in fields 1 to 6 and no numeric fields. command and type are plain text,
   * and no allowed values are checked in this class.
   */
  final class ModifyRecordRequest extends MessageNano {

    private static volatile ModifyRecordRequest[] _emptyArray;
    public String command;
    public String agentNo;
    public String detail;
    public String content;
    public String remark;
    public String type;

    public static ModifyRecordRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ModifyRecordRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public ModifyRecordRequest() {
      clear();
    }

    /**
     * Resets all six strings to "", so a fresh request serializes to zero bytes until fields are
     * set.
     */
    public ModifyRecordRequest clear() {
      command = "";
      agentNo = "";
      detail = "";
      content = "";
      remark = "";
      type = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Every field is optional on the wire: an empty command is simply left out.
      if (!command.equals("")) {
        output.writeString(1, command);
      }
      if (!agentNo.equals("")) {
        output.writeString(2, agentNo);
      }
      if (!detail.equals("")) {
        output.writeString(3, detail);
      }
      if (!content.equals("")) {
        output.writeString(4, content);
      }
      if (!remark.equals("")) {
        output.writeString(5, remark);
      }
      if (!type.equals("")) {
        output.writeString(6, type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!command.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, command);
      }
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, agentNo);
      }
      if (!detail.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, detail);
      }
      if (!content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, content);
      }
      if (!remark.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, remark);
      }
      if (!type.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, type);
      }
      return size;
    }

    @Override
    public ModifyRecordRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tags 10 to 50 are fields 1 to 6, each length-delimited. A duplicated field keeps its
          // last value.
          case 10: {
            command = input.readString();
            break;
          }
          case 18: {
            agentNo = input.readString();
            break;
          }
          case 26: {
            detail = input.readString();
            break;
          }
          case 34: {
            content = input.readString();
            break;
          }
          case 42: {
            remark = input.readString();
            break;
          }
          case 50: {
            type = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes instead of returning a partial
     * request.
     */
    public static ModifyRecordRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ModifyRecordRequest(), data);
    }

    public static ModifyRecordRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ModifyRecordRequest().mergeFrom(input);
    }
  }
}
