/*
 * Defines the wire messages for reading an agent's activity subsidy balance, paging through its
 * detail records and withdrawing from it. Each is a nested final class built on protobuf nano's
 * MessageNano. A sender fills the public fields and serializes: computeSerializedSize sizes the
 * output, then writeTo writes it. A receiver calls parseFrom, which builds a cleared instance and
 * runs mergeFrom over the tags until input ends. Responses carry a CommonProto.ResultStatus in
 * field 1 plus their payload. The only shared state is each class's lazily created empty array,
 * built under InternalNano.LAZY_INIT_LOCK.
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
 * Messages of grpc.ActivityCenterService (ActivityCenterGrpc): activity subsidy balance,
 * its detail records and the withdrawal of the balance.
 */
public interface ActivityCenterMessages {
  /**
   * Request holding a single string, agentNo, as field 1; with agentNo left as "" it serializes to
   * zero bytes.
   */
  final class ServiceInfoRequest extends MessageNano {

    /**
     * Volatile so that a thread seeing a non-null value from the unlocked check in emptyArray also
     * sees the finished array.
     */
    private static volatile ServiceInfoRequest[] _emptyArray;
    public String agentNo;

    /**
     * Returns one shared zero-length array. The first caller creates it under the library lock,
     * and the second null check inside the lock stops two racing threads from each building one.
     */
    public static ServiceInfoRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ServiceInfoRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public ServiceInfoRequest() {
      // Calling clear here means agentNo starts as "" rather than null, which writeTo and
      // computeSerializedSize need because they call equals on it.
      clear();
    }

    public ServiceInfoRequest clear() {
      agentNo = "";
      // -1 marks the serialized size as not yet computed, so MessageNano recomputes it instead of
      // reusing a size cached before the fields were reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // "" is the default value and is not written, so after a round trip an empty agentNo and an
      // unset one look the same. agentNo must not be null here.
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      // The base class's part is written after this class's own fields.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must test the same conditions and field numbers as writeTo, because the returned count
      // sizes the output and becomes this message's length prefix when it is nested.
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      return size;
    }

    @Override
    public ServiceInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag gives 0 at the end of input. Otherwise a tag is (field number << 3) | wire type,
        // so 10 is field 1 with wire type 2 (length-delimited).
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Placing default before the cases does not change which label matches. An unknown field
          // is skipped and not kept. A false return, which means an end-group tag, ends this
          // message.
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          case 10: {
            // If field 1 appears more than once, the last value read replaces the earlier ones.
            agentNo = input.readString();
            break;
          }
        }
      }
    }

    public static ServiceInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // Parses into a fresh instance. Malformed or truncated bytes raise
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new ServiceInfoRequest(), data);
    }

    public static ServiceInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads from the stream's current position until tag 0 or an end-group tag, so the caller
      // decides where the message ends.
      return new ServiceInfoRequest().mergeFrom(input);
    }
  }

  /**
   * Response holding only the status message in field 1; a null status yields an empty message.
   */
  final class ServiceInfoResponse extends MessageNano {

    private static volatile ServiceInfoResponse[] _emptyArray;
    public CommonProto.ResultStatus status;

    public static ServiceInfoResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ServiceInfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public ServiceInfoResponse() {
      clear();
    }

    public ServiceInfoResponse clear() {
      // null means absent: writeTo skips it, and mergeFrom creates the object only when field 1
      // arrives.
      status = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null) {
        // Writes the tag, then the nested message's length, then its bytes.
        output.writeMessage(1, status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, status);
      }
      return size;
    }

    @Override
    public ServiceInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tag 10 here is a nested message. An existing status object is reused, so a second
          // field-1 record merges into it instead of replacing it.
          case 10: {
            if (status == null) {
              status = new CommonProto.ResultStatus();
            }
            input.readMessage(status);
            break;
          }
        }
      }
    }

    public static ServiceInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ServiceInfoResponse(), data);
    }

    public static ServiceInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ServiceInfoResponse().mergeFrom(input);
    }
  }

  /**
   * Balance query: five strings numbered 1 to 5 in declaration order, with agentNo as field 1.
   */
  final class ActivitySubsidiesBalanceRequest extends MessageNano {

    private static volatile ActivitySubsidiesBalanceRequest[] _emptyArray;
    public String agentNo;
    public String code;
    public String category;
    public String flag;
    public String product;

    public static ActivitySubsidiesBalanceRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ActivitySubsidiesBalanceRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public ActivitySubsidiesBalanceRequest() {
      clear();
    }

    public ActivitySubsidiesBalanceRequest clear() {
      agentNo = "";
      code = "";
      category = "";
      flag = "";
      product = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in ascending field number. mergeFrom accepts them in any order.
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (!code.equals("")) {
        output.writeString(2, code);
      }
      if (!category.equals("")) {
        output.writeString(3, category);
      }
      if (!flag.equals("")) {
        output.writeString(4, flag);
      }
      if (!product.equals("")) {
        output.writeString(5, product);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Worked size: agentNo "A1" costs 1 tag byte + 1 length byte + 2 UTF-8 bytes = 4, and each
      // empty string adds nothing.
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (!code.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, code);
      }
      if (!category.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, category);
      }
      if (!flag.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, flag);
      }
      if (!product.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, product);
      }
      return size;
    }

    @Override
    public ActivitySubsidiesBalanceRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2; for example 42 = 5 * 8
          // + 2.
          case 10: {
            agentNo = input.readString();
            break;
          }
          case 18: {
            code = input.readString();
            break;
          }
          case 26: {
            category = input.readString();
            break;
          }
          case 34: {
            flag = input.readString();
            break;
          }
          case 42: {
            product = input.readString();
            break;
          }
        }
      }
    }

    public static ActivitySubsidiesBalanceRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivitySubsidiesBalanceRequest(), data);
    }

    public static ActivitySubsidiesBalanceRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ActivitySubsidiesBalanceRequest().mergeFrom(input);
    }
  }

  /**
   * Balance reply: status in field 1 and the balance text in field 2.
   */
  final class ActivitySubsidiesBalanceResponse extends MessageNano {

    private static volatile ActivitySubsidiesBalanceResponse[] _emptyArray;
    public CommonProto.ResultStatus status;
    /**
     * Kept as text; nothing in this class parses it as a number.
     */
    public String balance;

    public static ActivitySubsidiesBalanceResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ActivitySubsidiesBalanceResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public ActivitySubsidiesBalanceResponse() {
      clear();
    }

    public ActivitySubsidiesBalanceResponse clear() {
      status = null;
      balance = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null) {
        output.writeMessage(1, status);
      }
      if (!balance.equals("")) {
        output.writeString(2, balance);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, status);
      }
      if (!balance.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, balance);
      }
      return size;
    }

    @Override
    public ActivitySubsidiesBalanceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // Reuses an existing status, so repeated field-1 records are merged rather than
            // replaced.
            if (status == null) {
              status = new CommonProto.ResultStatus();
            }
            input.readMessage(status);
            break;
          }
          case 18: {
            // Tag 18 is field 2 with wire type 2; the last occurrence wins.
            balance = input.readString();
            break;
          }
        }
      }
    }

    public static ActivitySubsidiesBalanceResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivitySubsidiesBalanceResponse(), data);
    }

    public static ActivitySubsidiesBalanceResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ActivitySubsidiesBalanceResponse().mergeFrom(input);
    }
  }

  /**
   * Detail page query: agentNo in field 1 and the int32 page and pageSize in fields 2 and 3.
   */
  final class ActivitySubsidiesDetailRequest extends MessageNano {

    private static volatile ActivitySubsidiesDetailRequest[] _emptyArray;
    public String agentNo;
    public int page;
    public int pageSize;

    public static ActivitySubsidiesDetailRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ActivitySubsidiesDetailRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public ActivitySubsidiesDetailRequest() {
      clear();
    }

    public ActivitySubsidiesDetailRequest clear() {
      agentNo = "";
      // A value of 0 is the default and is never sent, so the receiver cannot tell 0 from an unset
      // page.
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
      // Worked size: page 3 costs 1 tag byte + 1 varint byte = 2. A negative int32 is
      // sign-extended to a 10-byte varint, so page -1 costs 11.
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
    public ActivitySubsidiesDetailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // 16 = (2 << 3) | 0 and 24 = (3 << 3) | 0: fields 2 and 3 as varints.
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

    public static ActivitySubsidiesDetailRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivitySubsidiesDetailRequest(), data);
    }

    public static ActivitySubsidiesDetailRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ActivitySubsidiesDetailRequest().mergeFrom(input);
    }
  }

  /**
   * One page of detail records: status in field 1, total as int32 field 2, and the records as
   * repeated message field 3.
   */
  final class ActivitySubsidiesDetailResponse extends MessageNano {

    private static volatile ActivitySubsidiesDetailResponse[] _emptyArray;
    public CommonProto.ResultStatus status;
    public int total;
    /**
     * Never null after clear: clear sets it to the shared empty array, and mergeFrom only replaces
     * it with a new, larger array.
     */
    public SubsidiesDetail[] items;

    public static ActivitySubsidiesDetailResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ActivitySubsidiesDetailResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public ActivitySubsidiesDetailResponse() {
      clear();
    }

    public ActivitySubsidiesDetailResponse clear() {
      status = null;
      total = 0;
      items = SubsidiesDetail.emptyArray();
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
      // Each non-null element becomes its own field-3 record, in array order. Null slots are
      // skipped, so they disappear after a round trip.
      if (items != null && items.length > 0) {
        for (SubsidiesDetail element : items) {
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
        for (SubsidiesDetail element : items) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public ActivitySubsidiesDetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // Counts the run of consecutive tag-26 records that starts with the one whose tag was
            // just read. It then leaves the input back at that record's payload, so the count is
            // at least 1.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            // Existing items are kept and the new run is appended. Worked: with 2 items already
            // held and a run of 3, newArray has 5 slots, the loop fills indexes 2 and 3, and index
            // 4 is read below.
            int i = items == null ? 0 : items.length;
            SubsidiesDetail[] newArray = new SubsidiesDetail[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SubsidiesDetail();
              input.readMessage(newArray[i]);
              // Consumes the repeated tag 26 in front of the next element of the run, so the next
              // readMessage starts at that element's length prefix.
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new SubsidiesDetail();
            input.readMessage(newArray[i]);
            // Assigns a new array and never writes into the old one, so the shared empty array
            // from clear is never changed.
            items = newArray;
            break;
          }
        }
      }
    }

    public static ActivitySubsidiesDetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivitySubsidiesDetailResponse(), data);
    }

    public static ActivitySubsidiesDetailResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ActivitySubsidiesDetailResponse().mergeFrom(input);
    }
  }

  /**
   * One subsidy transfer record: amount, kind, time and its description.
   */
  final class SubsidiesDetail extends MessageNano {

    private static volatile SubsidiesDetail[] _emptyArray;
    /**
     * balance, type, time and detailed are fields 1 to 4 as strings, in declaration order.
     */
    public String balance;
    public String type;
    public String time;
    public String detailed;

    public static SubsidiesDetail[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SubsidiesDetail[0];
          }
        }
      }
      return _emptyArray;
    }

    public SubsidiesDetail() {
      clear();
    }

    public SubsidiesDetail clear() {
      // Resetting to "" keeps every string non-null, as writeTo and computeSerializedSize call
      // equals on each one.
      balance = "";
      type = "";
      time = "";
      detailed = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only non-empty strings are written, so a record whose fields are all "" serializes to zero
      // bytes but is still sent as an empty field-3 entry by its parent.
      if (!balance.equals("")) {
        output.writeString(1, balance);
      }
      if (!type.equals("")) {
        output.writeString(2, type);
      }
      if (!time.equals("")) {
        output.writeString(3, time);
      }
      if (!detailed.equals("")) {
        output.writeString(4, detailed);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!balance.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, balance);
      }
      if (!type.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, type);
      }
      if (!time.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, time);
      }
      if (!detailed.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, detailed);
      }
      return size;
    }

    @Override
    public SubsidiesDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2.
            balance = input.readString();
            break;
          }
          case 18: {
            type = input.readString();
            break;
          }
          case 26: {
            time = input.readString();
            break;
          }
          case 34: {
            detailed = input.readString();
            break;
          }
        }
      }
    }

    public static SubsidiesDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SubsidiesDetail(), data);
    }

    public static SubsidiesDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SubsidiesDetail().mergeFrom(input);
    }
  }

  /**
   * Withdrawal request: password is field 1 and agentNo field 2, unlike the balance and detail
   * requests where agentNo is field 1. The numbers must match the receiving side, whatever the
   * Java field names are.
   */
  final class OutActivitySubsidiesBalanceRequest extends MessageNano {

    private static volatile OutActivitySubsidiesBalanceRequest[] _emptyArray;
    public String password;
    public String agentNo;
    /**
     * The amount travels as text; nothing in this class checks its format.
     */
    public String amount;
    public String subjectNoType;
    public String idCardNo;

    public static OutActivitySubsidiesBalanceRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OutActivitySubsidiesBalanceRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public OutActivitySubsidiesBalanceRequest() {
      clear();
    }

    public OutActivitySubsidiesBalanceRequest clear() {
      password = "";
      agentNo = "";
      amount = "";
      subjectNoType = "";
      idCardNo = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each string is written only when non-empty, in field order 1 to 5. None of them may be
      // null.
      if (!password.equals("")) {
        output.writeString(1, password);
      }
      if (!agentNo.equals("")) {
        output.writeString(2, agentNo);
      }
      if (!amount.equals("")) {
        output.writeString(3, amount);
      }
      if (!subjectNoType.equals("")) {
        output.writeString(4, subjectNoType);
      }
      if (!idCardNo.equals("")) {
        output.writeString(5, idCardNo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Keep these conditions matched with writeTo.
      if (!password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, password);
      }
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, agentNo);
      }
      if (!amount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, amount);
      }
      if (!subjectNoType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, subjectNoType);
      }
      if (!idCardNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, idCardNo);
      }
      return size;
    }

    @Override
    public OutActivitySubsidiesBalanceRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Tags 10 to 42 in steps of 8 map to fields 1 to 5 as declared; for example 34 is
          // subjectNoType as field 4.
          case 10: {
            password = input.readString();
            break;
          }
          case 18: {
            agentNo = input.readString();
            break;
          }
          case 26: {
            amount = input.readString();
            break;
          }
          case 34: {
            subjectNoType = input.readString();
            break;
          }
          case 42: {
            idCardNo = input.readString();
            break;
          }
        }
      }
    }

    public static OutActivitySubsidiesBalanceRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OutActivitySubsidiesBalanceRequest(), data);
    }

    public static OutActivitySubsidiesBalanceRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new OutActivitySubsidiesBalanceRequest().mergeFrom(input);
    }
  }

  /**
   * Withdrawal reply holding only status in field 1. It has the same wire layout as
   * ServiceInfoResponse, so bytes of one parse as the other.
   */
  final class OutActivitySubsidiesBalanceResponse extends MessageNano {

    private static volatile OutActivitySubsidiesBalanceResponse[] _emptyArray;
    public CommonProto.ResultStatus status;

    public static OutActivitySubsidiesBalanceResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OutActivitySubsidiesBalanceResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public OutActivitySubsidiesBalanceResponse() {
      clear();
    }

    public OutActivitySubsidiesBalanceResponse clear() {
      status = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null) {
        output.writeMessage(1, status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, status);
      }
      return size;
    }

    @Override
    public OutActivitySubsidiesBalanceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // Creates status only when field 1 is present; otherwise it stays null after parsing.
            if (status == null) {
              status = new CommonProto.ResultStatus();
            }
            input.readMessage(status);
            break;
          }
        }
      }
    }

    /**
     * Empty input gives an instance whose status is still null.
     */
    public static OutActivitySubsidiesBalanceResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OutActivitySubsidiesBalanceResponse(), data);
    }

    public static OutActivitySubsidiesBalanceResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new OutActivitySubsidiesBalanceResponse().mergeFrom(input);
    }
  }
}
