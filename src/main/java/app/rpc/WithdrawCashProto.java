/*
 * Defines the protobuf-nano messages for a cash-withdrawal RPC service: requests keyed by agentNo,
 * and responses carrying a CommonProto.ResultStatus alongside their payload. Each nested class
 * follows the same cycle. The constructor calls clear() to set defaults. writeTo and
 * computeSerializedSize emit only non-default fields, in ascending field-number order. mergeFrom
 * reads tags until end of input, overwriting scalars, merging into any existing ResultStatus and
 * appending repeated records. GetAccountTranInfoResponse nests TxRecordModel as a repeated field,
 * and all money values and rates travel as strings that none of this code parses.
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
 * Messages of grpc.WithdrawCashApiService (WithdrawCashApiGrpc): withdrawal terms, the
 * withdrawal itself and the account's transaction records.
 */
public interface WithdrawCashProto {
  /**
   * Page request for an agent's transaction records. pageSize and pageNo are plain int32 values
   * with no range check here, so a zero in either is treated as unset and never sent.
   */
  final class GetAccountTranInfoRequest extends MessageNano {

    /**
     * Shared zero-length array, volatile so that the double-checked lazy init in emptyArray hands
     * other threads a fully built array.
     */
    private static volatile GetAccountTranInfoRequest[] _emptyArray;
    public String agentNo;
    public int pageSize;
    public int pageNo;

    public static GetAccountTranInfoRequest[] emptyArray() {
      if (_emptyArray == null) {
        // InternalNano.LAZY_INIT_LOCK is one lock shared by every nano message class. The second
        // null check inside it stops two threads that both saw null from each allocating an array.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetAccountTranInfoRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetAccountTranInfoRequest() {
      // clear() must run before any write: writeTo calls equals on every String field, so a String
      // left null would throw NullPointerException during serialization.
      clear();
    }

    public GetAccountTranInfoRequest clear() {
      agentNo = "";
      pageSize = 0;
      pageNo = 0;
      // -1 marks the cached size as stale, so MessageNano's getCachedSize recomputes through
      // computeSerializedSize instead of returning a size measured before clear().
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Default values are skipped, so an empty agentNo or a zero page field costs no bytes, and
      // the reader can't tell it from unset. Example: agentNo "A1", pageSize 10, pageNo 0 writes
      // tag 10, length 2, the two chars, then tag 16 and varint 10, six bytes in all.
      if (!agentNo.equals("")) {
        output.writeString(1, agentNo);
      }
      if (pageSize != 0) {
        // writeInt32 sign-extends a negative value to a ten-byte varint, so a pageSize of -1 costs
        // eleven bytes including its tag.
        output.writeInt32(2, pageSize);
      }
      if (pageNo != 0) {
        output.writeInt32(3, pageNo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must test exactly the same conditions as writeTo. When a message is nested, writeMessage
      // prefixes it with this size, and any mismatch breaks the framing of everything that
      // follows.
      int size = super.computeSerializedSize();
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
      }
      if (pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, pageSize);
      }
      if (pageNo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, pageNo);
      }
      return size;
    }

    @Override
    public GetAccountTranInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at end of input, which case 0 turns into a return. Each tag packs
        // (field << 3) | wireType, so 10 is field 1 length-delimited, 16 is field 2 varint and 24
        // is field 3 varint.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // Tags that aren't listed are skipped by parseUnknownField, including a known field
            // number sent with another wire type, such as field 2 arriving as tag 18. It returns
            // false on an end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          case 10: {
            // A repeated field number overwrites the earlier value, so the last one in the stream
            // wins. Fields the input doesn't mention keep whatever value the object already held.
            agentNo = input.readString();
            break;
          }
          case 16: {
            pageSize = input.readInt32();
            break;
          }
          case 24: {
            pageNo = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh, cleared instance. Malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static GetAccountTranInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetAccountTranInfoRequest(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or an end-group tag, leaving the stream
     * positioned after whatever ended the message.
     */
    public static GetAccountTranInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GetAccountTranInfoRequest().mergeFrom(input);
    }
  }

  /**
   * Response for a page of transaction records: the call's status, a total carried as a string,
   * and the TxRecordModel entries.
   */
  final class GetAccountTranInfoResponse extends MessageNano {

    private static volatile GetAccountTranInfoResponse[] _emptyArray;
    /**
     * Stays null when field 1 is absent on the wire, so readers must null-check it rather than
     * expect an empty ResultStatus.
     */
    public CommonProto.ResultStatus status;
    public String total;
    public TxRecordModel[] records;

    public static GetAccountTranInfoResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetAccountTranInfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetAccountTranInfoResponse() {
      clear();
    }

    public GetAccountTranInfoResponse clear() {
      status = null;
      total = "";
      // Defaults to the shared empty array, not null, so after parsing input with no field 3,
      // iterating records simply sees length 0.
      records = TxRecordModel.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null) {
        // writeMessage writes tag 10, then the nested size from status, then its bytes.
        output.writeMessage(1, status);
      }
      if (!total.equals("")) {
        output.writeString(2, total);
      }
      // Each non-null element becomes its own field-3 entry with tag 26. Null slots are skipped
      // here and in the size, so an array {r1, null, r2} round-trips as two records.
      if (records != null && records.length > 0) {
        for (TxRecordModel element : records) {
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
      if (!total.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, total);
      }
      // The null test guards against a caller assigning records = null; clear() itself never does.
      if (records != null && records.length > 0) {
        for (TxRecordModel element : records) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetAccountTranInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // An existing status is reused, so a second field-1 entry, or mergeFrom on a populated
            // response, merges into the old ResultStatus instead of replacing it.
            if (status == null) {
              status = new CommonProto.ResultStatus();
            }
            input.readMessage(status);
            break;
          }
          case 18: {
            total = input.readString();
            break;
          }
          case 26: {
            // Counts this field-3 entry and any that immediately follow, then rewinds, so a whole
            // run lands in one grown array. Example: records holds 2 and the input has 3
            // consecutive entries. arrayLength is 3, i starts at 2, newArray has 5 slots, slots
            // 0-1 are copied, the loop fills slots 2 and 3, and the statements after it fill slot
            // 4.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = records == null ? 0 : records.length;
            TxRecordModel[] newArray = new TxRecordModel[i + arrayLength];
            if (i != 0) {
              System.arraycopy(records, 0, newArray, 0, i);
            }
            // Inside the loop, readTag consumes the tag that separates one record from the next.
            // That readTag is why the loop stops one short of the end.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TxRecordModel();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element: no tag follows it.
            newArray[i] = new TxRecordModel();
            input.readMessage(newArray[i]);
            // Records append rather than replace: separate runs of field 3, split by other fields
            // or by repeated mergeFrom calls, accumulate in stream order.
            records = newArray;
            break;
          }
        }
      }
    }

    public static GetAccountTranInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetAccountTranInfoResponse(), data);
    }

    /**
     * Used for nested parsing where the caller owns the stream; the new instance starts from
     * clear() defaults.
     */
    public static GetAccountTranInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GetAccountTranInfoResponse().mergeFrom(input);
    }
  }

  /**
   * One transaction entry. balance, txAmount and the two type strings are passed through as text,
   * and txDate and txTime as int64 values this code never interprets.
   */
  final class TxRecordModel extends MessageNano {

    private static volatile TxRecordModel[] _emptyArray;
    public String balance;
    public long txDate;
    public long txTime;
    public String txTypeCn;
    public String txAmount;
    public String txType;

    /**
     * GetAccountTranInfoResponse.clear() uses this as its records default, so every cleared
     * response shares this one zero-length instance.
     */
    public static TxRecordModel[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TxRecordModel[0];
          }
        }
      }
      return _emptyArray;
    }

    public TxRecordModel() {
      clear();
    }

    public TxRecordModel clear() {
      balance = "";
      txDate = 0L;
      txTime = 0L;
      txTypeCn = "";
      txAmount = "";
      txType = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!balance.equals("")) {
        output.writeString(1, balance);
      }
      if (txDate != 0L) {
        // writeInt64 sends a varint. Example: txTime 300 needs two varint bytes plus one tag byte.
        // Any negative value takes ten varint bytes.
        output.writeInt64(2, txDate);
      }
      if (txTime != 0L) {
        output.writeInt64(3, txTime);
      }
      if (!txTypeCn.equals("")) {
        output.writeString(4, txTypeCn);
      }
      if (!txAmount.equals("")) {
        output.writeString(5, txAmount);
      }
      if (!txType.equals("")) {
        output.writeString(6, txType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!balance.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, balance);
      }
      if (txDate != 0L) {
        // Zero values add nothing here and are absent from the output, so a parsed record with
        // txDate 0 could have been sent either way.
        size += CodedOutputByteBufferNano.computeInt64Size(2, txDate);
      }
      if (txTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, txTime);
      }
      if (!txTypeCn.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, txTypeCn);
      }
      if (!txAmount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, txAmount);
      }
      if (!txType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, txType);
      }
      return size;
    }

    @Override
    public TxRecordModel mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Tags 10, 16, 24, 34, 42 and 50 map to fields 1 to 6. For example, 42 is (5 << 3) | 2,
        // length-delimited txAmount.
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
          case 16: {
            txDate = input.readInt64();
            break;
          }
          case 24: {
            txTime = input.readInt64();
            break;
          }
          case 34: {
            txTypeCn = input.readString();
            break;
          }
          case 42: {
            txAmount = input.readString();
            break;
          }
          case 50: {
            txType = input.readString();
            break;
          }
        }
      }
    }

    public static TxRecordModel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TxRecordModel(), data);
    }

    public static TxRecordModel parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TxRecordModel().mergeFrom(input);
    }
  }

  /**
   * Carries only agentNo, so a request with an empty agentNo writes no field bytes at all.
   */
  final class GetWithdrawCashInfoRequest extends MessageNano {

    private static volatile GetWithdrawCashInfoRequest[] _emptyArray;
    public String agentNo;

    public static GetWithdrawCashInfoRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetWithdrawCashInfoRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetWithdrawCashInfoRequest() {
      clear();
    }

    public GetWithdrawCashInfoRequest clear() {
      agentNo = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!agentNo.equals("")) {
        // Tag 10 here is field 1 length-delimited, the same layout IsFirstAgentRequest uses.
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
    public GetWithdrawCashInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static GetWithdrawCashInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetWithdrawCashInfoRequest(), data);
    }

    public static GetWithdrawCashInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GetWithdrawCashInfoRequest().mergeFrom(input);
    }
  }

  /**
   * rateType picks how the fee is taken: a single amount per withdrawal, a rate with a cap, or
   * the four ladders (rate up to max).
   */
  final class GetWithdrawCashInfoResponse extends MessageNano {

    private static volatile GetWithdrawCashInfoResponse[] _emptyArray;
    /**
     * Null unless field 1 was received. mergeFrom builds it on first sight and merges later
     * occurrences into it.
     */
    public CommonProto.ResultStatus status;
    public String availBalance;
    /**
     * Only carried here, never inspected. Every fee field is written whenever it is non-empty,
     * whatever rateType says.
     */
    public String rateType;
    public String singleNumAmount;
    public String rate;
    public String capping;
    public String safeLine;
    /**
     * The ladder pairs take field numbers 8 to 15 in rate, max order. A ladder whose rate and max
     * are both empty is omitted from the output entirely.
     */
    public String ladder1Rate;
    public String ladder1Max;
    public String ladder2Rate;
    public String ladder2Max;
    public String ladder3Rate;
    public String ladder3Max;
    public String ladder4Rate;
    public String ladder4Max;

    public static GetWithdrawCashInfoResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetWithdrawCashInfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetWithdrawCashInfoResponse() {
      clear();
    }

    public GetWithdrawCashInfoResponse clear() {
      status = null;
      availBalance = "";
      rateType = "";
      singleNumAmount = "";
      rate = "";
      capping = "";
      safeLine = "";
      ladder1Rate = "";
      ladder1Max = "";
      ladder2Rate = "";
      ladder2Max = "";
      ladder3Rate = "";
      ladder3Max = "";
      ladder4Rate = "";
      ladder4Max = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in number order 1 to 15, each only when non-null or non-empty.
      if (status != null) {
        output.writeMessage(1, status);
      }
      if (!availBalance.equals("")) {
        output.writeString(2, availBalance);
      }
      if (!rateType.equals("")) {
        output.writeString(3, rateType);
      }
      if (!singleNumAmount.equals("")) {
        output.writeString(4, singleNumAmount);
      }
      if (!rate.equals("")) {
        output.writeString(5, rate);
      }
      if (!capping.equals("")) {
        output.writeString(6, capping);
      }
      if (!safeLine.equals("")) {
        output.writeString(7, safeLine);
      }
      if (!ladder1Rate.equals("")) {
        output.writeString(8, ladder1Rate);
      }
      if (!ladder1Max.equals("")) {
        output.writeString(9, ladder1Max);
      }
      if (!ladder2Rate.equals("")) {
        output.writeString(10, ladder2Rate);
      }
      if (!ladder2Max.equals("")) {
        output.writeString(11, ladder2Max);
      }
      if (!ladder3Rate.equals("")) {
        output.writeString(12, ladder3Rate);
      }
      if (!ladder3Max.equals("")) {
        output.writeString(13, ladder3Max);
      }
      if (!ladder4Rate.equals("")) {
        output.writeString(14, ladder4Rate);
      }
      if (!ladder4Max.equals("")) {
        output.writeString(15, ladder4Max);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo field by field. Example: capping "5" adds 3 bytes: tag 50 in one byte, a
      // length of 1, and one char.
      if (status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, status);
      }
      if (!availBalance.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, availBalance);
      }
      if (!rateType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, rateType);
      }
      if (!singleNumAmount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, singleNumAmount);
      }
      if (!rate.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, rate);
      }
      if (!capping.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, capping);
      }
      if (!safeLine.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, safeLine);
      }
      if (!ladder1Rate.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, ladder1Rate);
      }
      if (!ladder1Max.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, ladder1Max);
      }
      if (!ladder2Rate.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, ladder2Rate);
      }
      if (!ladder2Max.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, ladder2Max);
      }
      if (!ladder3Rate.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, ladder3Rate);
      }
      if (!ladder3Max.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, ladder3Max);
      }
      if (!ladder4Rate.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, ladder4Rate);
      }
      if (!ladder4Max.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, ladder4Max);
      }
      return size;
    }

    @Override
    public GetWithdrawCashInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // Same reuse as the other responses: a second field-1 entry merges into the existing
            // ResultStatus.
            if (status == null) {
              status = new CommonProto.ResultStatus();
            }
            input.readMessage(status);
            break;
          }
          case 18: {
            availBalance = input.readString();
            break;
          }
          case 26: {
            rateType = input.readString();
            break;
          }
          case 34: {
            singleNumAmount = input.readString();
            break;
          }
          case 42: {
            rate = input.readString();
            break;
          }
          case 50: {
            capping = input.readString();
            break;
          }
          case 58: {
            safeLine = input.readString();
            break;
          }
          case 66: {
            ladder1Rate = input.readString();
            break;
          }
          case 74: {
            ladder1Max = input.readString();
            break;
          }
          case 82: {
            ladder2Rate = input.readString();
            break;
          }
          case 90: {
            ladder2Max = input.readString();
            break;
          }
          case 98: {
            ladder3Rate = input.readString();
            break;
          }
          case 106: {
            ladder3Max = input.readString();
            break;
          }
          case 114: {
            ladder4Rate = input.readString();
            break;
          }
          // Tag 122 is (15 << 3) | 2, the highest field. Every tag in this message is below 128,
          // so each fits in one varint byte.
          case 122: {
            ladder4Max = input.readString();
            break;
          }
        }
      }
    }

    public static GetWithdrawCashInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetWithdrawCashInfoResponse(), data);
    }

    public static GetWithdrawCashInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GetWithdrawCashInfoResponse().mergeFrom(input);
    }
  }

  /**
   * Same single-field shape as GetWithdrawCashInfoRequest: agentNo at tag 10, omitted when empty.
   */
  final class IsFirstAgentRequest extends MessageNano {

    private static volatile IsFirstAgentRequest[] _emptyArray;
    public String agentNo;

    public static IsFirstAgentRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IsFirstAgentRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public IsFirstAgentRequest() {
      clear();
    }

    public IsFirstAgentRequest clear() {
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
    public IsFirstAgentRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static IsFirstAgentRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new IsFirstAgentRequest(), data);
    }

    public static IsFirstAgentRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new IsFirstAgentRequest().mergeFrom(input);
    }
  }

  final class IsFirstAgentResponse extends MessageNano {

    private static volatile IsFirstAgentResponse[] _emptyArray;
    public CommonProto.ResultStatus status;
    /**
     * false is never written, so a response lacking field 2 and one explicitly false parse
     * identically.
     */
    public boolean firstAgent;

    public static IsFirstAgentResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IsFirstAgentResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public IsFirstAgentResponse() {
      clear();
    }

    public IsFirstAgentResponse clear() {
      status = null;
      firstAgent = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (status != null) {
        output.writeMessage(1, status);
      }
      if (firstAgent) {
        // Written only when true; computeBoolSize(2, true) is 2 bytes, tag 16 plus a one-byte
        // varint.
        output.writeBool(2, firstAgent);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, status);
      }
      if (firstAgent) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, firstAgent);
      }
      return size;
    }

    @Override
    public IsFirstAgentResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // readBool reads a varint and treats any nonzero value as true.
            firstAgent = input.readBool();
            break;
          }
        }
      }
    }

    public static IsFirstAgentResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new IsFirstAgentResponse(), data);
    }

    public static IsFirstAgentResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new IsFirstAgentResponse().mergeFrom(input);
    }
  }

  /**
   * Withdrawal call with five string fields. amount is text, so any format rules are left to the
   * receiving side.
   */
  final class WithdrawCashRequest extends MessageNano {

    private static volatile WithdrawCashRequest[] _emptyArray;
    public String safePassword;
    public String agentNo;
    public String amount;
    public String userNo;
    public String idCard;

    public static WithdrawCashRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WithdrawCashRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public WithdrawCashRequest() {
      clear();
    }

    public WithdrawCashRequest clear() {
      safePassword = "";
      agentNo = "";
      amount = "";
      userNo = "";
      idCard = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written in field order: safePassword, agentNo, amount, userNo, idCard. An empty amount is
      // omitted, so it reaches the receiver as absent, not as "0".
      if (!safePassword.equals("")) {
        output.writeString(1, safePassword);
      }
      if (!agentNo.equals("")) {
        output.writeString(2, agentNo);
      }
      if (!amount.equals("")) {
        output.writeString(3, amount);
      }
      if (!userNo.equals("")) {
        output.writeString(4, userNo);
      }
      if (!idCard.equals("")) {
        output.writeString(5, idCard);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!safePassword.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, safePassword);
      }
      if (!agentNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, agentNo);
      }
      if (!amount.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, amount);
      }
      if (!userNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, userNo);
      }
      if (!idCard.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, idCard);
      }
      return size;
    }

    @Override
    public WithdrawCashRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // Tags 10, 18, 26, 34 and 42 are fields 1 to 5, all length-delimited strings.
            safePassword = input.readString();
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
            userNo = input.readString();
            break;
          }
          case 42: {
            idCard = input.readString();
            break;
          }
        }
      }
    }

    public static WithdrawCashRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WithdrawCashRequest(), data);
    }

    public static WithdrawCashRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new WithdrawCashRequest().mergeFrom(input);
    }
  }

  /**
   * Holds only a ResultStatus at field 1, named result here rather than status as in the other
   * responses.
   */
  final class WithdrawCashResponse extends MessageNano {

    private static volatile WithdrawCashResponse[] _emptyArray;
    public CommonProto.ResultStatus result;

    public static WithdrawCashResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WithdrawCashResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public WithdrawCashResponse() {
      clear();
    }

    public WithdrawCashResponse clear() {
      result = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A null result writes nothing, so a cleared response serializes to zero field bytes.
      if (result != null) {
        output.writeMessage(1, result);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (result != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, result);
      }
      return size;
    }

    @Override
    public WithdrawCashResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // An existing result is reused, so repeated field-1 entries merge into one
            // ResultStatus.
            if (result == null) {
              result = new CommonProto.ResultStatus();
            }
            input.readMessage(result);
            break;
          }
        }
      }
    }

    public static WithdrawCashResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WithdrawCashResponse(), data);
    }

    public static WithdrawCashResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      // Starts from clear() defaults, so result stays null unless the stream carries field 1.
      return new WithdrawCashResponse().mergeFrom(input);
    }
  }
}
