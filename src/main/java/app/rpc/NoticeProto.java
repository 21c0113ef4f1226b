/*
 * Defines the protobuf nano messages for paged notice queries, their replies with three notice
 * lists, and a counter query with its reply. In each message class, the constructor runs clear()
 * to set every field to its default. writeTo emits only the fields that differ from those
 * defaults. computeSerializedSize must add up exactly the same fields, or the length prefixes
 * written for nested messages will not match their bytes. mergeFrom reads tags in a loop until tag
 * 0 or an end-group tag, and both parseFrom overloads start from a fresh, cleared instance. Each
 * class lazily builds one shared empty array under the library's init lock; NoticeInfoResponse
 * uses these arrays as the defaults for its lists.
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
 * Messages of grpc.NoticeApiService (NoticeApiGrpc): notice pages, pop-up notices and the
 * counters of the sale center.
 */
public interface NoticeProto {
  /**
   * Query carrying five identifying strings as fields 1 to 5 and two int32 fields, pageNo and
   * pageSize, as fields 6 and 7. Empty strings and zeros are left off the wire, so a reader of
   * this message sees them as unset.
   */
  final class NoticeInfoRequest extends MessageNano {

    /**
     * Holds the shared zero-length array returned by emptyArray(). It is volatile so that the
     * double-checked init below publishes a fully built array to other threads.
     */
    private static volatile NoticeInfoRequest[] _emptyArray;
    public String agentNo;
    public String oneAgentNo;
    public String agentLevel;
    public String userNo;
    public String teamId;
    public int pageNo;
    public int pageSize;

    /**
     * Uses double-checked locking. The first null test skips the lock once the array exists. The
     * second test stops two threads that both saw null from each creating an array. Every caller
     * gets the same instance; sharing works because a zero-length array has no slots to change.
     */
    public static NoticeInfoRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NoticeInfoRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public NoticeInfoRequest() {
      clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1, so the next size query
     * recomputes rather than reusing a size from the old contents. Returns this so calls can be
     * chained.
     */
    public NoticeInfoRequest clear() {
      agentNo = "";
      oneAgentNo = "";
      agentLevel = "";
      userNo = "";
      teamId = "";
      pageNo = 0;
      pageSize = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty string is not written. A string field set to null fails here with
      // NullPointerException instead of being skipped, so string fields must hold "" rather than
      // null.
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (!oneAgentNo.equals("")) {
        output.writeString(2, oneAgentNo);
      }
      if (!agentLevel.equals("")) {
        output.writeString(3, agentLevel);
      }
      if (!userNo.equals("")) {
        output.writeString(4, userNo);
      }
      if (!teamId.equals("")) {
        output.writeString(5, teamId);
      }
      // Writes pageNo as a varint under tag 48, which is field 6 shifted left by 3 with wire type
      // 0. A negative value still takes ten bytes, because int32 is sign-extended to 64 bits on
      // the wire.
      if (pageNo != 0) {
        output.writeInt32(6, pageNo);
      }
      if (pageSize != 0) {
        output.writeInt32(7, pageSize);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo condition by condition. Example: agentNo "A12" alone gives 1 tag byte + 1
      // length byte + 3 characters = 5.
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (!oneAgentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, oneAgentNo);
      }
      if (!agentLevel.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, agentLevel);
      }
      if (!userNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, userNo);
      }
      if (!teamId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, teamId);
      }
      if (pageNo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, pageNo);
      }
      if (pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, pageSize);
      }
      return size;
    }

    /**
     * Each tag is the field number times 8 plus the wire type, so 10 is field 1 length-delimited
     * and 48 is field 6 varint. A field that appears twice keeps its last value. Merging into an
     * instance that already holds values overwrites only the fields present in the input.
     */
    @Override
    public NoticeInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Skips any tag not listed here, including a known field number with an unexpected wire
          // type. parseUnknownField returns false on an end-group tag, which ends this message.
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
            oneAgentNo = input.readString();
            break;
          }
          case 26: {
            agentLevel = input.readString();
            break;
          }
          case 34: {
            userNo = input.readString();
            break;
          }
          case 42: {
            teamId = input.readString();
            break;
          }
          case 48: {
            pageNo = input.readInt32();
            break;
          }
          case 56: {
            pageSize = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh message from a whole byte array. Malformed or truncated bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static NoticeInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NoticeInfoRequest(), data);
    }

    /**
     * Consumes the stream up to its end or its current limit, so everything left in that range is
     * taken as this message.
     */
    public static NoticeInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new NoticeInfoRequest().mergeFrom(input);
    }
  }

  /**
   * Reply holding a ResultStatus, a total count and three repeated message lists as fields 3, 4
   * and 5. The lists start as shared empty arrays rather than null. writeTo tolerates null lists
   * and null slots inside them by skipping them.
   */
  final class NoticeInfoResponse extends MessageNano {

    private static volatile NoticeInfoResponse[] _emptyArray;
    public CommonProto.ResultStatus resultStatus;
    public int totalCount;
    public NoticeItem[] noticeList;
    public NoticeItem[] topNoticeList;
    public NoticeMsg[] items;

    public static NoticeInfoResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NoticeInfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public NoticeInfoResponse() {
      clear();
    }

    public NoticeInfoResponse clear() {
      // Null means absent: writeTo emits field 1 only when a status object is set.
      resultStatus = null;
      totalCount = 0;
      noticeList = NoticeItem.emptyArray();
      topNoticeList = NoticeItem.emptyArray();
      items = NoticeMsg.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (resultStatus != null) {
        output.writeMessage(1, resultStatus);
      }
      if (totalCount != 0) {
        output.writeInt32(2, totalCount);
      }
      // Each non-null element becomes its own tag-3 record with its own length prefix. Null slots
      // are dropped, so a reader may decode fewer elements than this array holds.
      if (noticeList != null && noticeList.length > 0) {
        for (NoticeItem element : noticeList) {
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (topNoticeList != null && topNoticeList.length > 0) {
        for (NoticeItem element : topNoticeList) {
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (items != null && items.length > 0) {
        for (NoticeMsg element : items) {
          if (element != null) {
            output.writeMessage(5, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (resultStatus != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, resultStatus);
      }
      if (totalCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, totalCount);
      }
      // Uses the same element-by-element sum as writeTo. computeMessageSize includes the tag and
      // the length prefix of each element as well as its body.
      if (noticeList != null && noticeList.length > 0) {
        for (NoticeItem element : noticeList) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (topNoticeList != null && topNoticeList.length > 0) {
        for (NoticeItem element : topNoticeList) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (items != null && items.length > 0) {
        for (NoticeMsg element : items) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, element);
          }
        }
      }
      return size;
    }

    @Override
    public NoticeInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Merges into an existing status object instead of replacing it, so a second occurrence
          // of field 1 updates only the status fields it carries.
          case 10: {
            if (resultStatus == null) {
              resultStatus = new CommonProto.ResultStatus();
            }
            input.readMessage(resultStatus);
            break;
          }
          case 16: {
            totalCount = input.readInt32();
            break;
          }
          case 26: {
            // Counts the consecutive records with tag 26 that lie ahead, including the one whose
            // tag was just read, then returns the stream to where it was. arrayLength is therefore
            // at least 1.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            // Appends new elements after any already present, so merging twice concatenates the
            // lists. Example: 2 existing items and 3 consecutive records give a 5-slot array.
            // Slots 0 and 1 are copied, slots 2 and 3 are read in the loop and slot 4 is read
            // after it.
            int i = noticeList == null ? 0 : noticeList.length;
            NoticeItem[] newArray = new NoticeItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(noticeList, 0, newArray, 0, i);
            }
            // Every element but the last is followed by its own tag 26. That tag is consumed here
            // so the next readMessage starts at the element body.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new NoticeItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new NoticeItem();
            input.readMessage(newArray[i]);
            // Replaces the field only after all reads succeed; an IOException partway through
            // leaves the old array in place.
            noticeList = newArray;
            break;
          }
          case 34: {
            // Applies the same append scheme as field 3, under tag 34; topNoticeList grows
            // independently of noticeList.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = topNoticeList == null ? 0 : topNoticeList.length;
            NoticeItem[] newArray = new NoticeItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(topNoticeList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new NoticeItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new NoticeItem();
            input.readMessage(newArray[i]);
            topNoticeList = newArray;
            break;
          }
          case 42: {
            // Applies the same append scheme to NoticeMsg records under tag 42.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
            int i = items == null ? 0 : items.length;
            NoticeMsg[] newArray = new NoticeMsg[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new NoticeMsg();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new NoticeMsg();
            input.readMessage(newArray[i]);
            items = newArray;
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh reply from a whole byte array. Malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static NoticeInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NoticeInfoResponse(), data);
    }

    public static NoticeInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new NoticeInfoResponse().mergeFrom(input);
    }
  }

  /**
   * Entry with seven string fields numbered 1 to 7. isHistory and createTime are carried as plain
   * strings, so this class does no parsing or checking of their contents.
   */
  final class NoticeItem extends MessageNano {

    private static volatile NoticeItem[] _emptyArray;
    public String id;
    public String title;
    public String content;
    public String link;
    public String createTime;
    public String messageImg;
    public String isHistory;

    public static NoticeItem[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NoticeItem[0];
          }
        }
      }
      return _emptyArray;
    }

    public NoticeItem() {
      clear();
    }

    /**
     * Sets all seven strings to "" and marks the cached size as unknown; returns this.
     */
    public NoticeItem clear() {
      id = "";
      title = "";
      content = "";
      link = "";
      createTime = "";
      messageImg = "";
      isHistory = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes fields in number order and omits empty strings, so a decoded item cannot tell an
      // empty title from one that was never set.
      if (!id.equals("")) {
        output.writeString(1, id);
      }
      if (!title.equals("")) {
        output.writeString(2, title);
      }
      if (!content.equals("")) {
        output.writeString(3, content);
      }
      if (!link.equals("")) {
        output.writeString(4, link);
      }
      if (!createTime.equals("")) {
        output.writeString(5, createTime);
      }
      if (!messageImg.equals("")) {
        output.writeString(6, messageImg);
      }
      if (!isHistory.equals("")) {
        output.writeString(7, isHistory);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must match writeTo field for field. Example: title "Hi" alone adds 1 tag byte + 1 length
      // byte + 2 = 4.
      int size = super.computeSerializedSize();
      if (!id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, id);
      }
      if (!title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, title);
      }
      if (!content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, content);
      }
      if (!link.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, link);
      }
      if (!createTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, createTime);
      }
      if (!messageImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, messageImg);
      }
      if (!isHistory.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, isHistory);
      }
      return size;
    }

    /**
     * Tags 10 to 58 in steps of 8 map to fields 1 to 7, all length-delimited with wire type 2. For
     * example, 58 = 7*8 + 2 is isHistory.
     */
    @Override
    public NoticeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            id = input.readString();
            break;
          }
          case 18: {
            title = input.readString();
            break;
          }
          case 26: {
            content = input.readString();
            break;
          }
          case 34: {
            link = input.readString();
            break;
          }
          case 42: {
            createTime = input.readString();
            break;
          }
          case 50: {
            messageImg = input.readString();
            break;
          }
          case 58: {
            isHistory = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Returns a new item decoded from the whole array, or throws on malformed bytes.
     */
    public static NoticeItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NoticeItem(), data);
    }

    public static NoticeItem parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new NoticeItem().mergeFrom(input);
    }
  }

  /**
   * A pop-up notice.
   */
  final class NoticeMsg extends MessageNano {

    /**
     * Shared empty array that NoticeInfoResponse.clear() uses as the default of its items field.
     */
    private static volatile NoticeMsg[] _emptyArray;
    public String newsId;
    public String title;
    public String content;
    public String time;

    /**
     * Uses the same double-checked lazy init as the other classes, guarded by the same library
     * lock.
     */
    public static NoticeMsg[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NoticeMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    public NoticeMsg() {
      clear();
    }

    /**
     * Sets the four strings to "" and sets cachedSize to -1.
     */
    public NoticeMsg clear() {
      newsId = "";
      title = "";
      content = "";
      time = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Omits each string that is empty; a null string here throws NullPointerException.
      if (!newsId.equals("")) {
        output.writeString(1, newsId);
      }
      if (!title.equals("")) {
        output.writeString(2, title);
      }
      if (!content.equals("")) {
        output.writeString(3, content);
      }
      if (!time.equals("")) {
        output.writeString(4, time);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must skip exactly the fields writeTo skips, because a NoticeMsg is only ever sent
      // length-prefixed inside a response.
      int size = super.computeSerializedSize();
      if (!newsId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, newsId);
      }
      if (!title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, title);
      }
      if (!content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, content);
      }
      if (!time.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, time);
      }
      return size;
    }

    /**
     * Only tags 10, 18, 26 and 34 are known. A time value sent under any other number or wire type
     * is skipped, leaving time at "".
     */
    @Override
    public NoticeMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            newsId = input.readString();
            break;
          }
          case 18: {
            title = input.readString();
            break;
          }
          case 26: {
            content = input.readString();
            break;
          }
          case 34: {
            time = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Decodes a single NoticeMsg from a byte array.
     */
    public static NoticeMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NoticeMsg(), data);
    }

    public static NoticeMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new NoticeMsg().mergeFrom(input);
    }
  }

  /**
   * Query with seven string fields numbered 1 to 7. Its numbering differs from NoticeInfoRequest:
   * agentLevel is field 6 here and field 3 there, so the two messages cannot be decoded as one
   * another.
   */
  final class NoticeTotalRequest extends MessageNano {

    private static volatile NoticeTotalRequest[] _emptyArray;
    public String agentNo;
    public String oneAgentNo;
    public String agentNode;
    public String userNo;
    public String teamEntryCode;
    public String agentLevel;
    public String accountNo;

    public static NoticeTotalRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NoticeTotalRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public NoticeTotalRequest() {
      clear();
    }

    /**
     * Resets all seven strings to "" and clears the cached size.
     */
    public NoticeTotalRequest clear() {
      agentNo = "";
      oneAgentNo = "";
      agentNode = "";
      userNo = "";
      teamEntryCode = "";
      agentLevel = "";
      accountNo = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each empty string is left out; none of the seven fields is written when all are empty,
      // giving a zero-length message.
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (!oneAgentNo.equals("")) {
        output.writeString(2, oneAgentNo);
      }
      if (!agentNode.equals("")) {
        output.writeString(3, agentNode);
      }
      if (!userNo.equals("")) {
        output.writeString(4, userNo);
      }
      if (!teamEntryCode.equals("")) {
        output.writeString(5, teamEntryCode);
      }
      if (!agentLevel.equals("")) {
        output.writeString(6, agentLevel);
      }
      if (!accountNo.equals("")) {
        output.writeString(7, accountNo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo. Example: accountNo of 10 characters alone adds 1 + 1 + 10 = 12 bytes.
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (!oneAgentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, oneAgentNo);
      }
      if (!agentNode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, agentNode);
      }
      if (!userNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, userNo);
      }
      if (!teamEntryCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, teamEntryCode);
      }
      if (!agentLevel.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, agentLevel);
      }
      if (!accountNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, accountNo);
      }
      return size;
    }

    /**
     * Tag 50 is field 6 (agentLevel) and tag 58 is field 7 (accountNo), both length-delimited.
     */
    @Override
    public NoticeTotalRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            oneAgentNo = input.readString();
            break;
          }
          case 26: {
            agentNode = input.readString();
            break;
          }
          case 34: {
            userNo = input.readString();
            break;
          }
          case 42: {
            teamEntryCode = input.readString();
            break;
          }
          case 50: {
            agentLevel = input.readString();
            break;
          }
          case 58: {
            accountNo = input.readString();
            break;
          }
        }
      }
    }

    public static NoticeTotalRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NoticeTotalRequest(), data);
    }

    public static NoticeTotalRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new NoticeTotalRequest().mergeFrom(input);
    }
  }

  /**
   * Reply with a ResultStatus stored under the name header as field 1, and four counts carried as
   * strings in fields 2 to 5. Because the counts are strings, "" means the count was absent on the
   * wire, while "0" is sent as a value.
   */
  final class NoticeTotalResponse extends MessageNano {

    private static volatile NoticeTotalResponse[] _emptyArray;
    public CommonProto.ResultStatus header;
    public String myBisCount;
    public String newBisCount;
    public String todayTradeCount;
    public String messageCount;

    public static NoticeTotalResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NoticeTotalResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public NoticeTotalResponse() {
      clear();
    }

    public NoticeTotalResponse clear() {
      // Null leaves the status out of the output; readers must check header before using it.
      header = null;
      myBisCount = "";
      newBisCount = "";
      todayTradeCount = "";
      messageCount = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes the status as a length-prefixed nested message under tag 10.
      if (header != null) {
        output.writeMessage(1, header);
      }
      if (!myBisCount.equals("")) {
        output.writeString(2, myBisCount);
      }
      if (!newBisCount.equals("")) {
        output.writeString(3, newBisCount);
      }
      if (!todayTradeCount.equals("")) {
        output.writeString(4, todayTradeCount);
      }
      if (!messageCount.equals("")) {
        output.writeString(5, messageCount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeMessageSize covers the tag, the length varint and the nested status body.
      if (header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, header);
      }
      if (!myBisCount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, myBisCount);
      }
      if (!newBisCount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, newBisCount);
      }
      if (!todayTradeCount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, todayTradeCount);
      }
      if (!messageCount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, messageCount);
      }
      return size;
    }

    @Override
    public NoticeTotalResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Reuses an existing header object and merges into it, as NoticeInfoResponse does with
          // resultStatus.
          case 10: {
            if (header == null) {
              header = new CommonProto.ResultStatus();
            }
            input.readMessage(header);
            break;
          }
          // Reads the counts as raw strings with no numeric conversion, so any text the sender put
          // there is kept as is.
          case 18: {
            myBisCount = input.readString();
            break;
          }
          case 26: {
            newBisCount = input.readString();
            break;
          }
          case 34: {
            todayTradeCount = input.readString();
            break;
          }
          case 42: {
            messageCount = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Decodes a counter reply from a whole byte array, throwing InvalidProtocolBufferNanoException
     * on malformed input.
     */
    public static NoticeTotalResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new NoticeTotalResponse(), data);
    }

    public static NoticeTotalResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new NoticeTotalResponse().mergeFrom(input);
    }
  }
}
