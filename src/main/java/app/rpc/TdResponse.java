/*
 * Defines the request and reply messages of the three-party data service as protobuf-nano classes
 * nested in one interface, so each is implicitly public and static. CollectQueryResponse and
 * DetailResponse each hold one ThreeDataItem, which can itself hold a list of ThreeDataItem
 * entries; the two list replies hold AgentNameItem or TdTeamSelect pairs. In every class clear()
 * sets protobuf defaults, writeTo() and computeSerializedSize() visit the same non-default fields
 * in field-number order, and mergeFrom() reads tags until input ends. Writer and sizer must stay
 * in step, since a nested message's length prefix comes from its computed size.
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
 * Messages of grpc.ThreeDataApiService (ThreeDataApiGrpc): the three-party data of an
 * agent's teams.
 */
public interface TdResponse {
  /**
   * Request keyed by three strings written as fields 1 to 3. An empty string counts as absent on
   * the wire, so a receiver cannot tell an empty value from an unset one.
   */
  final class CollectQueryRequest extends MessageNano {

    /**
     * Shared zero-length array, created once on first use. It is volatile, so a thread that sees
     * it non-null also sees the finished array.
     */
    private static volatile CollectQueryRequest[] _emptyArray;
    public String agentNo;
    public String loginAgentNo;
    public String teamId;

    /**
     * Double-checked lazy creation under the library-wide InternalNano lock. The outer check skips
     * locking once the array exists, and the inner check stops two threads that both saw null from
     * each creating one. The array has no slots, so every caller can share the same instance.
     */
    public static CollectQueryRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CollectQueryRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Starts from the defaults set by clear(), so every String field is non-null before writeTo or
     * computeSerializedSize compares it with the empty string.
     */
    public CollectQueryRequest() {
      clear();
    }

    /**
     * Resets every field to its protobuf default and returns this for chaining. Setting cachedSize
     * to -1 marks the stored size as not yet computed, so the next size query recomputes it from
     * the new field values.
     */
    public CollectQueryRequest clear() {
      agentNo = "";
      loginAgentNo = "";
      teamId = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes each field only when it differs from its default, in ascending field-number order.
     * These conditions must match computeSerializedSize exactly, or a length prefix taken from the
     * computed size would not match the bytes actually written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (!loginAgentNo.equals("")) {
        output.writeString(2, loginAgentNo);
      }
      if (!teamId.equals("")) {
        output.writeString(3, teamId);
      }
      super.writeTo(output);
    }

    /**
     * Sums the encoded length of each non-default field. For agentNo = "A1", one tag byte, one
     * length byte and two UTF-8 bytes give 4. With the other two fields empty, 4 is added to the
     * base size, and an all-default request adds nothing.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (!loginAgentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, loginAgentNo);
      }
      if (!teamId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, teamId);
      }
      return size;
    }

    /**
     * Reads tag after tag until readTag returns 0 at the end of input. A string field seen twice
     * keeps its last value, and unknown fields are skipped, so input carrying extra fields still
     * parses.
     */
    @Override
    public CollectQueryRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // parseUnknownField skips the unknown field's payload. It returns false on an
            // end-group tag, which ends reading of this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          // Tag 10 is field 1 with wire type 2 (length-delimited), since a tag is the field number
          // × 8 plus the wire type. Tags 18 and 26 follow the same rule for fields 2 and 3.
          case 10: {
            agentNo = input.readString();
            break;
          }
          case 18: {
            loginAgentNo = input.readString();
            break;
          }
          case 26: {
            teamId = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a fresh instance. Malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static CollectQueryRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CollectQueryRequest(), data);
    }

    /**
     * Reads from a caller-supplied stream into a fresh instance. Reading stops at end of input or
     * at an end-group tag, so the caller decides where the message's bytes end.
     */
    public static CollectQueryRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new CollectQueryRequest().mergeFrom(input);
    }
  }

  /**
   * Reply to CollectQueryRequest: a success flag, a text message and at most one ThreeDataItem.
   * The item stays null when the sender left it out, so readers must check it before use.
   */
  final class CollectQueryResponse extends MessageNano {

    private static volatile CollectQueryResponse[] _emptyArray;
    public boolean success;
    public String message;
    public ThreeDataItem item;

    public static CollectQueryResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CollectQueryResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public CollectQueryResponse() {
      clear();
    }

    public CollectQueryResponse clear() {
      success = false;
      message = "";
      item = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // false is the default and is not written, so an unsuccessful reply with no message and no
      // item encodes to zero bytes.
      if (success) {
        output.writeBool(1, success);
      }
      if (!message.equals("")) {
        output.writeString(2, message);
      }
      // The item goes out as a length-delimited nested message under field 3. Its length prefix
      // comes from its own computeSerializedSize.
      if (item != null) {
        output.writeMessage(3, item);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A true flag costs 2 bytes: tag 8 plus a one-byte varint. An item holding only a
      // 7-character date string is 1 + 1 + 7 = 9 bytes inside. computeMessageSize then adds a tag
      // byte and a length byte, giving 11.
      if (success) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, success);
      }
      if (!message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, message);
      }
      if (item != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, item);
      }
      return size;
    }

    @Override
    public CollectQueryResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tag 8 is field 1 encoded as a varint. readBool treats any nonzero varint as true.
          case 8: {
            success = input.readBool();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          case 26: {
            // An existing item is reused, so a second field-3 record merges into the first instead
            // of replacing it. Strings present in the later record overwrite earlier ones, and
            // fields it omits keep their earlier values.
            if (item == null) {
              item = new ThreeDataItem();
            }
            input.readMessage(item);
            break;
          }
        }
      }
    }

    public static CollectQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CollectQueryResponse(), data);
    }

    public static CollectQueryResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new CollectQueryResponse().mergeFrom(input);
    }
  }

  /**
   * Totals of one team or month; items holds the days of a month.
   */
  final class ThreeDataItem extends MessageNano {

    /**
     * Shared empty array, used as the default of items and by any caller that needs a zero-length
     * ThreeDataItem list.
     */
    private static volatile ThreeDataItem[] _emptyArray;
    /**
     * All ten scalar fields are strings, so every value reaches callers as text, and an empty
     * string stands for an absent value.
     */
    public String transAmount;
    public String merchantTotal;
    public String devSum;
    public String devActivated;
    public String updateTime;
    public String date;
    public String tradeAmount;
    public String merchantCount;
    public String activatedMerchantCount;
    public String machineCount;
    /**
     * Nested entries of the same type, stored as field 11. clear() sets the shared empty array, so
     * the field is non-null after construction. A caller may still assign null or leave null
     * slots, which writeTo and computeSerializedSize skip.
     */
    public ThreeDataItem[] items;

    public static ThreeDataItem[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ThreeDataItem[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Runs clear() so that the string fields are non-null and items is the shared empty array
     * before first use.
     */
    public ThreeDataItem() {
      clear();
    }

    public ThreeDataItem clear() {
      transAmount = "";
      merchantTotal = "";
      devSum = "";
      devActivated = "";
      updateTime = "";
      date = "";
      tradeAmount = "";
      merchantCount = "";
      activatedMerchantCount = "";
      machineCount = "";
      // Using the shared zero-length array instead of null lets mergeFrom start appending at
      // length 0.
      items = ThreeDataItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Writes the non-empty strings as fields 1 to 10, then the nested entries as field 11. Each
     * nested entry writes its own children in turn, so nesting of any depth round-trips.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!transAmount.equals("")) {
        output.writeString(1, transAmount);
      }
      if (!merchantTotal.equals("")) {
        output.writeString(2, merchantTotal);
      }
      if (!devSum.equals("")) {
        output.writeString(3, devSum);
      }
      if (!devActivated.equals("")) {
        output.writeString(4, devActivated);
      }
      if (!updateTime.equals("")) {
        output.writeString(5, updateTime);
      }
      if (!date.equals("")) {
        output.writeString(6, date);
      }
      if (!tradeAmount.equals("")) {
        output.writeString(7, tradeAmount);
      }
      if (!merchantCount.equals("")) {
        output.writeString(8, merchantCount);
      }
      if (!activatedMerchantCount.equals("")) {
        output.writeString(9, activatedMerchantCount);
      }
      if (!machineCount.equals("")) {
        output.writeString(10, machineCount);
      }
      // A repeated message field carries no count on the wire. Each non-null element is written as
      // its own field-11 record, prefixed with that element's computed size.
      if (items != null && items.length > 0) {
        for (ThreeDataItem element : items) {
          if (element != null) {
            output.writeMessage(11, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!transAmount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, transAmount);
      }
      if (!merchantTotal.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, merchantTotal);
      }
      if (!devSum.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, devSum);
      }
      if (!devActivated.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, devActivated);
      }
      if (!updateTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, updateTime);
      }
      if (!date.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, date);
      }
      if (!tradeAmount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, tradeAmount);
      }
      if (!merchantCount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, merchantCount);
      }
      if (!activatedMerchantCount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, activatedMerchantCount);
      }
      if (!machineCount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, machineCount);
      }
      // Each non-null element adds its own tag, length varint and body. Two elements of 9 and 12
      // bytes add (1 + 1 + 9) + (1 + 1 + 12) = 25.
      if (items != null && items.length > 0) {
        for (ThreeDataItem element : items) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, element);
          }
        }
      }
      return size;
    }

    /**
     * For field 11, each nested item is parsed by its own mergeFrom through readMessage.
     * readMessage confines reading to that record's length prefix, so an inner tag-0 check cannot
     * run past the record.
     */
    @Override
    public ThreeDataItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            transAmount = input.readString();
            break;
          }
          case 18: {
            merchantTotal = input.readString();
            break;
          }
          case 26: {
            devSum = input.readString();
            break;
          }
          case 34: {
            devActivated = input.readString();
            break;
          }
          case 42: {
            updateTime = input.readString();
            break;
          }
          case 50: {
            date = input.readString();
            break;
          }
          case 58: {
            tradeAmount = input.readString();
            break;
          }
          case 66: {
            merchantCount = input.readString();
            break;
          }
          case 74: {
            activatedMerchantCount = input.readString();
            break;
          }
          case 82: {
            machineCount = input.readString();
            break;
          }
          // Tag 90 is field 11 with wire type 2 (11 × 8 + 2). A run of consecutive field-11
          // records is read in a single pass.
          case 90: {
            // Counts the run of back-to-back tag-90 records, beginning with the one whose tag was
            // just read. It then returns the stream to the current position so the records can be
            // read for real.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
            // New records are appended after any already present, so merging two inputs
            // concatenates their lists. Example: 2 existing items and a run of 3 records give a
            // 5-slot array, with elements 0 to 1 copied and 2 to 4 read.
            int i = items == null ? 0 : items.length;
            ThreeDataItem[] newArray = new ThreeDataItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            // Reads every element of the run except the last. After each, it consumes the next
            // tag, which the count above ensures is another 90.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ThreeDataItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new ThreeDataItem();
            // After this read, the stream stands at the next different field's tag, which the
            // readTag at the top of the loop picks up.
            input.readMessage(newArray[i]);
            // The array is swapped in only after the whole run is read. If a read throws, items
            // keeps its previous contents.
            items = newArray;
            break;
          }
        }
      }
    }

    public static ThreeDataItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ThreeDataItem(), data);
    }

    public static ThreeDataItem parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ThreeDataItem().mergeFrom(input);
    }
  }

  /**
   * Request with four string keys written as fields 1 to 4. As in the other requests, empty
   * strings are left off the wire.
   */
  final class DetailRequest extends MessageNano {

    private static volatile DetailRequest[] _emptyArray;
    public String queryAgentNo;
    public String agentNo;
    public String teamId;
    public String yearMonth;

    public static DetailRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DetailRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public DetailRequest() {
      clear();
    }

    /**
     * Sets all four keys to the empty string, so an unset key and an empty key encode alike.
     */
    public DetailRequest clear() {
      queryAgentNo = "";
      agentNo = "";
      teamId = "";
      yearMonth = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!queryAgentNo.equals("")) {
        output.writeString(1, queryAgentNo);
      }
      if (!agentNo.equals("")) {
        output.writeString(2, agentNo);
      }
      if (!teamId.equals("")) {
        output.writeString(3, teamId);
      }
      if (!yearMonth.equals("")) {
        output.writeString(4, yearMonth);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!queryAgentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, queryAgentNo);
      }
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, agentNo);
      }
      if (!teamId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, teamId);
      }
      if (!yearMonth.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, yearMonth);
      }
      return size;
    }

    @Override
    public DetailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            queryAgentNo = input.readString();
            break;
          }
          case 18: {
            agentNo = input.readString();
            break;
          }
          case 26: {
            teamId = input.readString();
            break;
          }
          // Tag 34 is field 4 with wire type 2 (4 × 8 + 2).
          case 34: {
            yearMonth = input.readString();
            break;
          }
        }
      }
    }

    public static DetailRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DetailRequest(), data);
    }

    public static DetailRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new DetailRequest().mergeFrom(input);
    }
  }

  /**
   * Reply to DetailRequest with the same wire layout as CollectQueryResponse: a field-1 bool, a
   * field-2 string and a field-3 ThreeDataItem. Bytes of either reply therefore parse as the
   * other.
   */
  final class DetailResponse extends MessageNano {

    private static volatile DetailResponse[] _emptyArray;
    public boolean success;
    public String message;
    public ThreeDataItem data;

    public static DetailResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DetailResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public DetailResponse() {
      clear();
    }

    public DetailResponse clear() {
      success = false;
      message = "";
      data = null;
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
      if (data != null) {
        output.writeMessage(3, data);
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
      if (data != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, data);
      }
      return size;
    }

    @Override
    public DetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // As with item in CollectQueryResponse, a repeated field 3 merges into the existing data
          // instance instead of replacing it.
          case 26: {
            if (data == null) {
              data = new ThreeDataItem();
            }
            input.readMessage(data);
            break;
          }
        }
      }
    }

    /**
     * The method is static, so its parameter named data never refers to the instance field of the
     * same name.
     */
    public static DetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DetailResponse(), data);
    }

    public static DetailResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new DetailResponse().mergeFrom(input);
    }
  }

  /**
   * Paged request with a keyword string, an agent key string, and two int32 paging values in
   * fields 3 and 4.
   */
  final class GetChildrenAgentRequest extends MessageNano {

    private static volatile GetChildrenAgentRequest[] _emptyArray;
    public String keyword;
    public String agentNo;
    public int pageNo;
    public int pageSize;

    public static GetChildrenAgentRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetChildrenAgentRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetChildrenAgentRequest() {
      clear();
    }

    /**
     * Both paging values reset to 0, the int32 default, which writeTo then leaves off the wire.
     */
    public GetChildrenAgentRequest clear() {
      keyword = "";
      agentNo = "";
      pageNo = 0;
      pageSize = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!keyword.equals("")) {
        output.writeString(1, keyword);
      }
      if (!agentNo.equals("")) {
        output.writeString(2, agentNo);
      }
      // Zero is not written, so a receiver cannot tell page 0 from an unset page number.
      if (pageNo != 0) {
        output.writeInt32(3, pageNo);
      }
      if (pageSize != 0) {
        output.writeInt32(4, pageSize);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!keyword.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, keyword);
      }
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, agentNo);
      }
      if (pageNo != 0) {
        // computeInt32Size counts a tag byte plus the varint. pageNo = 1 costs 2 bytes and 300
        // costs 3, while a negative value is sign-extended to a 10-byte varint, 11 bytes in all.
        size += CodedOutputByteBufferNano.computeInt32Size(3, pageNo);
      }
      if (pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, pageSize);
      }
      return size;
    }

    @Override
    public GetChildrenAgentRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            keyword = input.readString();
            break;
          }
          case 18: {
            agentNo = input.readString();
            break;
          }
          // Tag 24 is field 3 encoded as a varint (3 × 8 + 0), and tag 32 is field 4. readInt32
          // keeps the low 32 bits of the varint.
          case 24: {
            pageNo = input.readInt32();
            break;
          }
          case 32: {
            pageSize = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetChildrenAgentRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetChildrenAgentRequest(), data);
    }

    public static GetChildrenAgentRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GetChildrenAgentRequest().mergeFrom(input);
    }
  }

  /**
   * Reply holding a list of AgentNameItem entries under field 3. After clear() the list is the
   * shared empty array rather than null.
   */
  final class GetChildrenAgentResponse extends MessageNano {

    private static volatile GetChildrenAgentResponse[] _emptyArray;
    public boolean success;
    public String message;
    public AgentNameItem[] items;

    public static GetChildrenAgentResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetChildrenAgentResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetChildrenAgentResponse() {
      clear();
    }

    public GetChildrenAgentResponse clear() {
      success = false;
      message = "";
      items = AgentNameItem.emptyArray();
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
      // Each non-null entry becomes its own field-3 record. An empty or null list writes nothing.
      if (items != null && items.length > 0) {
        for (AgentNameItem element : items) {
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
      if (success) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, success);
      }
      if (!message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, message);
      }
      if (items != null && items.length > 0) {
        for (AgentNameItem element : items) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetChildrenAgentResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 26: {
            // Uses the same run-reading scheme as ThreeDataItem.items: count the consecutive
            // tag-26 records, grow the array by that count, and append the new entries after the
            // existing ones.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = items == null ? 0 : items.length;
            AgentNameItem[] newArray = new AgentNameItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new AgentNameItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new AgentNameItem();
            input.readMessage(newArray[i]);
            items = newArray;
            break;
          }
        }
      }
    }

    public static GetChildrenAgentResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetChildrenAgentResponse(), data);
    }

    public static GetChildrenAgentResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GetChildrenAgentResponse().mergeFrom(input);
    }
  }

  /**
   * Pair of agent key and name strings, written as fields 1 and 2 when non-empty.
   */
  final class AgentNameItem extends MessageNano {

    private static volatile AgentNameItem[] _emptyArray;
    public String agentNo;
    public String agentName;

    public static AgentNameItem[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AgentNameItem[0];
          }
        }
      }
      return _emptyArray;
    }

    public AgentNameItem() {
      clear();
    }

    public AgentNameItem clear() {
      agentNo = "";
      agentName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (!agentName.equals("")) {
        output.writeString(2, agentName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (!agentName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, agentName);
      }
      return size;
    }

    @Override
    public AgentNameItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            agentName = input.readString();
            break;
          }
        }
      }
    }

    public static AgentNameItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AgentNameItem(), data);
    }

    public static AgentNameItem parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new AgentNameItem().mergeFrom(input);
    }
  }

  /**
   * Single-string request. An empty agentNo produces a zero-length message.
   */
  final class ShowThreeDataRequest extends MessageNano {

    private static volatile ShowThreeDataRequest[] _emptyArray;
    public String agentNo;

    public static ShowThreeDataRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ShowThreeDataRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public ShowThreeDataRequest() {
      clear();
    }

    public ShowThreeDataRequest clear() {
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
    public ShowThreeDataRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ShowThreeDataRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ShowThreeDataRequest(), data);
    }

    public static ShowThreeDataRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ShowThreeDataRequest().mergeFrom(input);
    }
  }

  /**
   * Reply carrying only a success flag. false encodes to nothing, so a zero-length body parses as
   * success = false.
   */
  final class ShowThreeDataResponse extends MessageNano {

    private static volatile ShowThreeDataResponse[] _emptyArray;
    public boolean success;

    public static ShowThreeDataResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ShowThreeDataResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public ShowThreeDataResponse() {
      clear();
    }

    public ShowThreeDataResponse clear() {
      success = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (success) {
        output.writeBool(1, success);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (success) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, success);
      }
      return size;
    }

    @Override
    public ShowThreeDataResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        }
      }
    }

    public static ShowThreeDataResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ShowThreeDataResponse(), data);
    }

    public static ShowThreeDataResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ShowThreeDataResponse().mergeFrom(input);
    }
  }

  /**
   * Message with no fields. It writes nothing of its own, and its size is only what the base class
   * reports.
   */
  final class TeamSelectListRequest extends MessageNano {

    private static volatile TeamSelectListRequest[] _emptyArray;

    public static TeamSelectListRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TeamSelectListRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public TeamSelectListRequest() {
      clear();
    }

    /**
     * Only resets cachedSize, since there are no fields to clear.
     */
    public TeamSelectListRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }

    /**
     * Every nonzero tag falls into the default branch, so any fields a sender adds are skipped and
     * reading runs to end of input or to an end-group tag.
     */
    @Override
    public TeamSelectListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        }
      }
    }

    public static TeamSelectListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TeamSelectListRequest(), data);
    }

    public static TeamSelectListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TeamSelectListRequest().mergeFrom(input);
    }
  }

  /**
   * Reply with a list of TdTeamSelect pairs under field 3. Its layout matches
   * GetChildrenAgentResponse, with TdTeamSelect in place of AgentNameItem.
   */
  final class TeamSelectListResponse extends MessageNano {

    private static volatile TeamSelectListResponse[] _emptyArray;
    public boolean success;
    public String message;
    public TdTeamSelect[] items;

    public static TeamSelectListResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TeamSelectListResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public TeamSelectListResponse() {
      clear();
    }

    public TeamSelectListResponse clear() {
      success = false;
      message = "";
      items = TdTeamSelect.emptyArray();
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
      if (items != null && items.length > 0) {
        for (TdTeamSelect element : items) {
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
      if (success) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, success);
      }
      if (!message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, message);
      }
      if (items != null && items.length > 0) {
        for (TdTeamSelect element : items) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public TeamSelectListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 26: {
            // Counts the consecutive tag-26 records (field 3), then appends them in order. The
            // last record is read without consuming a following tag, so the outer loop sees the
            // next field.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = items == null ? 0 : items.length;
            TdTeamSelect[] newArray = new TdTeamSelect[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TdTeamSelect();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new TdTeamSelect();
            input.readMessage(newArray[i]);
            items = newArray;
            break;
          }
        }
      }
    }

    public static TeamSelectListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TeamSelectListResponse(), data);
    }

    public static TeamSelectListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TeamSelectListResponse().mergeFrom(input);
    }
  }

  /**
   * Pair of team key and team name, written as fields 1 and 2 when non-empty. It has the same wire
   * layout as AgentNameItem, so the bytes of one parse as the other.
   */
  final class TdTeamSelect extends MessageNano {

    private static volatile TdTeamSelect[] _emptyArray;
    public String teamId;
    public String teamName;

    public static TdTeamSelect[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TdTeamSelect[0];
          }
        }
      }
      return _emptyArray;
    }

    public TdTeamSelect() {
      clear();
    }

    public TdTeamSelect clear() {
      teamId = "";
      teamName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!teamId.equals("")) {
        output.writeString(1, teamId);
      }
      if (!teamName.equals("")) {
        output.writeString(2, teamName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!teamId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, teamId);
      }
      if (!teamName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, teamName);
      }
      return size;
    }

    @Override
    public TdTeamSelect mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            teamId = input.readString();
            break;
          }
          case 18: {
            teamName = input.readString();
            break;
          }
        }
      }
    }

    public static TdTeamSelect parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TdTeamSelect(), data);
    }

    public static TdTeamSelect parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TdTeamSelect().mergeFrom(input);
    }
  }
}
