/*
 * Defines the wire messages for out-account calls as protobuf nano classes nested in one
 * interface: a request and reply for creating a default out-account, a query request of sixteen
 * string fields, and a query reply that carries a result, repeated transaction entries and
 * repeated account entries. Each class exposes public fields and resets them in clear(). Its
 * writeTo emits only the non-empty fields, and computeSerializedSize counts exactly those same
 * fields. mergeFrom reads them back by switching on the tag. The reply nests TransInfo and
 * AccountItem as repeated sub-messages, and each parseFrom builds a fresh instance and merges the
 * input into it.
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
 * Messages of grpc.OutAccountApiService (OutAccountApiGrpc): the agent's out-accounts, their
 * balances and transactions.
 */
public interface OutAccountApiProto {
  /**
   * Carries agentNo as field 1; with agentNo empty the message encodes to zero bytes, since
   * writeTo skips empty strings.
   */
  final class CreateDefaultOutAccountRequest extends MessageNano {

    /**
     * Zero-length array created once by emptyArray(); volatile, so a thread that sees it non-null
     * also sees the finished array.
     */
    private static volatile CreateDefaultOutAccountRequest[] _emptyArray;
    public String agentNo;

    /**
     * Returns the same zero-length array on every call; the null check is repeated inside the lock
     * so two threads racing past the first check still create only one array.
     */
    public static CreateDefaultOutAccountRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CreateDefaultOutAccountRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public CreateDefaultOutAccountRequest() {
      clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1 so the next size request
     * recomputes rather than reusing a size from before the reset; returns this for chaining.
     */
    public CreateDefaultOutAccountRequest clear() {
      agentNo = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes agentNo only when non-empty, so a default value costs no bytes; agentNo must not be
     * null, since equals is called on it.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      super.writeTo(output);
    }

    /**
     * Must count exactly the fields writeTo writes, under the same non-empty test, or a length
     * prefix framed from this size would not match the bytes written. Example: agentNo "A1" gives
     * 1 tag byte + 1 length byte + 2 bytes = 4.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      return size;
    }

    /**
     * Reads tags until readTag returns 0 at the end of input, or until parseUnknownField reports
     * an end-group tag; any other unrecognized tag is skipped. Tag 10 is field 1 with wire type 2
     * (1 << 3 | 2). A field absent from the input keeps its current value, so merging into a used
     * instance mixes old and new values.
     */
    @Override
    public CreateDefaultOutAccountRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Builds a fresh instance and fills it from the whole array; MessageNano.mergeFrom reports
     * malformed bytes as InvalidProtocolBufferNanoException.
     */
    public static CreateDefaultOutAccountRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CreateDefaultOutAccountRequest(), data);
    }

    /**
     * Reads from the stream's current position until its end or a group end, with any read error
     * passed on as IOException.
     */
    public static CreateDefaultOutAccountRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new CreateDefaultOutAccountRequest().mergeFrom(input);
    }
  }

  /**
   * Carries resultCode as field 1 and resultMessage as field 2; both default to empty and are left
   * out of the encoding while empty.
   */
  final class CreateDefaultOutAccountResponse extends MessageNano {

    private static volatile CreateDefaultOutAccountResponse[] _emptyArray;
    public String resultCode;
    public String resultMessage;

    /**
     * Same single lazily created instance as in the request class; each message class keeps its
     * own.
     */
    public static CreateDefaultOutAccountResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CreateDefaultOutAccountResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public CreateDefaultOutAccountResponse() {
      clear();
    }

    public CreateDefaultOutAccountResponse clear() {
      resultCode = "";
      resultMessage = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending field-number order and skips empty ones; both strings must be
     * non-null.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!resultCode.equals("")) {
        output.writeString(1, resultCode);
      }
      if (!resultMessage.equals("")) {
        output.writeString(2, resultMessage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!resultCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, resultCode);
      }
      if (!resultMessage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, resultMessage);
      }
      return size;
    }

    @Override
    public CreateDefaultOutAccountResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            resultCode = input.readString();
            break;
          }
          // Tag 18 is field 2 with wire type 2: 2 << 3 | 2.
          case 18: {
            resultMessage = input.readString();
            break;
          }
        }
      }
    }

    public static CreateDefaultOutAccountResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CreateDefaultOutAccountResponse(), data);
    }

    public static CreateDefaultOutAccountResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new CreateDefaultOutAccountResponse().mergeFrom(input);
    }
  }

  /**
   * Holds sixteen string fields numbered 1 to 16 in declaration order; values such as pageIndex,
   * pageSize and the dates travel as text, and nothing here parses or checks them.
   */
  final class OutAccountRequest extends MessageNano {

    private static volatile OutAccountRequest[] _emptyArray;
    public String agentNo;
    public String queryType;
    public String accountNo;
    public String accountType;
    public String startDate;
    public String endDate;
    public String channelCode;
    public String sortType;
    public String type;
    public String merchantNo;
    public String serviceCode;
    public String pageIndex;
    public String startTime;
    public String endTime;
    public String orgCode;
    public String pageSize;

    public static OutAccountRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OutAccountRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public OutAccountRequest() {
      clear();
    }

    /**
     * Every field goes back to the empty string, so none of them is written again until it is set.
     */
    public OutAccountRequest clear() {
      agentNo = "";
      queryType = "";
      accountNo = "";
      accountType = "";
      startDate = "";
      endDate = "";
      channelCode = "";
      sortType = "";
      type = "";
      merchantNo = "";
      serviceCode = "";
      pageIndex = "";
      startTime = "";
      endTime = "";
      orgCode = "";
      pageSize = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (!queryType.equals("")) {
        output.writeString(2, queryType);
      }
      if (!accountNo.equals("")) {
        output.writeString(3, accountNo);
      }
      if (!accountType.equals("")) {
        output.writeString(4, accountType);
      }
      if (!startDate.equals("")) {
        output.writeString(5, startDate);
      }
      if (!endDate.equals("")) {
        output.writeString(6, endDate);
      }
      if (!channelCode.equals("")) {
        output.writeString(7, channelCode);
      }
      if (!sortType.equals("")) {
        output.writeString(8, sortType);
      }
      if (!type.equals("")) {
        output.writeString(9, type);
      }
      if (!merchantNo.equals("")) {
        output.writeString(10, merchantNo);
      }
      if (!serviceCode.equals("")) {
        output.writeString(11, serviceCode);
      }
      if (!pageIndex.equals("")) {
        output.writeString(12, pageIndex);
      }
      if (!startTime.equals("")) {
        output.writeString(13, startTime);
      }
      if (!endTime.equals("")) {
        output.writeString(14, endTime);
      }
      if (!orgCode.equals("")) {
        output.writeString(15, orgCode);
      }
      // pageSize is field 16, whose tag no longer fits in one byte: 16 << 3 | 2 = 130, written as
      // a two-byte varint.
      if (!pageSize.equals("")) {
        output.writeString(16, pageSize);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Sums the same sixteen fields as writeTo under the same non-empty tests; the size of field
      // 16 includes its two-byte tag.
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (!queryType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, queryType);
      }
      if (!accountNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, accountNo);
      }
      if (!accountType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, accountType);
      }
      if (!startDate.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, startDate);
      }
      if (!endDate.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, endDate);
      }
      if (!channelCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, channelCode);
      }
      if (!sortType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, sortType);
      }
      if (!type.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, type);
      }
      if (!merchantNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, merchantNo);
      }
      if (!serviceCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, serviceCode);
      }
      if (!pageIndex.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, pageIndex);
      }
      if (!startTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, startTime);
      }
      if (!endTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, endTime);
      }
      if (!orgCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, orgCode);
      }
      if (!pageSize.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, pageSize);
      }
      return size;
    }

    @Override
    public OutAccountRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Each tag is the field number shifted left three bits plus wire type 2, so 10 through 130
      // step by 8 for fields 1 to 16.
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
            queryType = input.readString();
            break;
          }
          case 26: {
            accountNo = input.readString();
            break;
          }
          case 34: {
            accountType = input.readString();
            break;
          }
          case 42: {
            startDate = input.readString();
            break;
          }
          case 50: {
            endDate = input.readString();
            break;
          }
          case 58: {
            channelCode = input.readString();
            break;
          }
          case 66: {
            sortType = input.readString();
            break;
          }
          case 74: {
            type = input.readString();
            break;
          }
          case 82: {
            merchantNo = input.readString();
            break;
          }
          case 90: {
            serviceCode = input.readString();
            break;
          }
          case 98: {
            pageIndex = input.readString();
            break;
          }
          case 106: {
            startTime = input.readString();
            break;
          }
          case 114: {
            endTime = input.readString();
            break;
          }
          case 122: {
            orgCode = input.readString();
            break;
          }
          // readTag returns the decoded varint, so the two bytes of field 16's tag still compare
          // equal to 130 here.
          case 130: {
            pageSize = input.readString();
            break;
          }
        }
      }
    }

    public static OutAccountRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OutAccountRequest(), data);
    }

    public static OutAccountRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new OutAccountRequest().mergeFrom(input);
    }
  }

  /**
   * resultCode is "false" when the query failed; resultMessage then says why.
   */
  final class OutAccountResponse extends MessageNano {

    /**
     * Lazily created zero-length array; clear() in other messages can use it the same way as in
     * this one.
     */
    private static volatile OutAccountResponse[] _emptyArray;
    public String resultCode;
    public String resultMessage;
    /**
     * Repeated field 3; each non-null element is written as its own length-delimited entry with
     * the same tag.
     */
    public TransInfo[] infos;
    /**
     * Repeated field 4, one entry per account item.
     */
    public AccountItem[] accounts;
    /**
     * retainFlag, retainAmount and defaultStatus are fields 5, 6 and 7, plain strings omitted
     * while empty.
     */
    public String retainFlag;
    public String retainAmount;
    public String defaultStatus;

    public static OutAccountResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OutAccountResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public OutAccountResponse() {
      clear();
    }

    /**
     * Repeated fields reset to the shared zero-length arrays rather than null, so readers can take
     * length without a null check; sharing them is harmless because they hold no slots.
     */
    public OutAccountResponse clear() {
      resultCode = "";
      resultMessage = "";
      infos = TransInfo.emptyArray();
      accounts = AccountItem.emptyArray();
      retainFlag = "";
      retainAmount = "";
      defaultStatus = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!resultCode.equals("")) {
        output.writeString(1, resultCode);
      }
      if (!resultMessage.equals("")) {
        output.writeString(2, resultMessage);
      }
      // A null or empty array writes nothing; null elements are skipped, so a parser can get fewer
      // entries than the array's length.
      if (infos != null && infos.length > 0) {
        for (TransInfo element : infos) {
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (accounts != null && accounts.length > 0) {
        for (AccountItem element : accounts) {
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (!retainFlag.equals("")) {
        output.writeString(5, retainFlag);
      }
      if (!retainAmount.equals("")) {
        output.writeString(6, retainAmount);
      }
      if (!defaultStatus.equals("")) {
        output.writeString(7, defaultStatus);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!resultCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, resultCode);
      }
      if (!resultMessage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, resultMessage);
      }
      // Each element adds its tag, its length prefix and its own serialized size, which is
      // computed here and held in that element's cachedSize.
      if (infos != null && infos.length > 0) {
        for (TransInfo element : infos) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (accounts != null && accounts.length > 0) {
        for (AccountItem element : accounts) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (!retainFlag.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, retainFlag);
      }
      if (!retainAmount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, retainAmount);
      }
      if (!defaultStatus.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, defaultStatus);
      }
      return size;
    }

    @Override
    public OutAccountResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            resultCode = input.readString();
            break;
          }
          case 18: {
            resultMessage = input.readString();
            break;
          }
          // getRepeatedFieldArrayLength counts how many tag-26 entries follow one another from the
          // current one and then rewinds, so the array is sized once per run. Example: infos
          // already holds 2 items and 3 entries arrive back to back; newArray gets 5 slots, slots
          // 0 and 1 are copied, the loop fills slots 2 and 3, each time also consuming the next
          // tag 26, and slot 4 is filled below.
          case 26: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = infos == null ? 0 : infos.length;
            TransInfo[] newArray = new TransInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(infos, 0, newArray, 0, i);
            }
            // Stops one short of the end so the tag after the last element is left for the outer
            // loop's readTag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TransInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new TransInfo();
            input.readMessage(newArray[i]);
            // Entries split by other fields form separate runs, each appended after the earlier
            // ones, so the final order matches the input order.
            infos = newArray;
            break;
          }
          // Same run-based append as field 3, for AccountItem entries under tag 34.
          case 34: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = accounts == null ? 0 : accounts.length;
            AccountItem[] newArray = new AccountItem[i + arrayLength];
            if (i != 0) {
              System.arraycopy(accounts, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new AccountItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new AccountItem();
            input.readMessage(newArray[i]);
            accounts = newArray;
            break;
          }
          // Fields 5 to 7 are single strings; a later occurrence of the same tag replaces the
          // earlier value.
          case 42: {
            retainFlag = input.readString();
            break;
          }
          case 50: {
            retainAmount = input.readString();
            break;
          }
          case 58: {
            defaultStatus = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete reply from bytes; repeated fields start from the empty arrays set by
     * clear().
     */
    public static OutAccountResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OutAccountResponse(), data);
    }

    public static OutAccountResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new OutAccountResponse().mergeFrom(input);
    }
  }

  /**
   * One entry of the reply's field 3: time, income, sum and useSum as fields 1 to 4, all kept as
   * text with no arithmetic done here.
   */
  final class TransInfo extends MessageNano {

    private static volatile TransInfo[] _emptyArray;
    public String time;
    public String income;
    public String sum;
    public String useSum;

    public static TransInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TransInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public TransInfo() {
      clear();
    }

    /**
     * All four strings go back to empty, so a default entry encodes with no fields and still
     * appears in the reply as a zero-length entry.
     */
    public TransInfo clear() {
      time = "";
      income = "";
      sum = "";
      useSum = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!time.equals("")) {
        output.writeString(1, time);
      }
      if (!income.equals("")) {
        output.writeString(2, income);
      }
      if (!sum.equals("")) {
        output.writeString(3, sum);
      }
      if (!useSum.equals("")) {
        output.writeString(4, useSum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!time.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, time);
      }
      if (!income.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, income);
      }
      if (!sum.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, sum);
      }
      if (!useSum.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, useSum);
      }
      return size;
    }

    /**
     * Runs through readMessage, which limits the input to this entry's length prefix, so readTag
     * returns 0 at the entry's end instead of reading on into the outer message.
     */
    @Override
    public TransInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            time = input.readString();
            break;
          }
          case 18: {
            income = input.readString();
            break;
          }
          case 26: {
            sum = input.readString();
            break;
          }
          case 34: {
            useSum = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a single entry on its own, without the tag and length prefix the reply writes around
     * it.
     */
    public static TransInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TransInfo(), data);
    }

    public static TransInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TransInfo().mergeFrom(input);
    }
  }

  /**
   * One entry of the reply's field 4, with balance as its only field; an entry with an empty
   * balance still goes into the reply as a tag with length 0.
   */
  final class AccountItem extends MessageNano {

    private static volatile AccountItem[] _emptyArray;
    public String balance;

    public static AccountItem[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AccountItem[0];
          }
        }
      }
      return _emptyArray;
    }

    public AccountItem() {
      clear();
    }

    /**
     * Clearing leaves balance empty, which writeTo treats as absent.
     */
    public AccountItem clear() {
      balance = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!balance.equals("")) {
        output.writeString(1, balance);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!balance.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, balance);
      }
      return size;
    }

    /**
     * Unknown fields inside an entry are skipped, so entries that carry more fields than balance
     * still parse into balance alone.
     */
    @Override
    public AccountItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            balance = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses one entry from bytes that hold only its body, not the reply's tag and length prefix.
     */
    public static AccountItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AccountItem(), data);
    }

    public static AccountItem parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new AccountItem().mergeFrom(input);
    }
  }
}
