/*
 * Encodes and decodes the protobuf-nano messages used by the transaction service: requests carry
 * an agent with a period, a set of trade-query filters or one order number, and responses carry a
 * status message plus figures held as strings, integers and arrays of row messages. Each message
 * class keeps its fields as public mutable members, resets them in clear() (which its constructor
 * calls), fills them in mergeFrom by switching on wire tags, and writes them through
 * computeSerializedSize and writeTo, skipping any field still at its default. Responses nest other
 * messages, such as TradeSummary rows inside DayTransResponse or one TradeDetailInfo inside
 * TradeDetailResponse, and the outer mergeFrom and writeTo hand each nested body to the inner
 * class as a length-delimited field. The static parseFrom overloads are the decoding entry points,
 * and the emptyArray of a row type supplies the shared default for the repeated field that holds
 * it.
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
 * Messages of grpc.TransApiService: the agent's trade and profit figures (by day, week and month),
 * the trade query by the agent's tree, its aggregates and one trade's details.
 */
public interface AgentRequest {
    /**
     * The agent and the day or period asked about.
     */
    final class TransRequest extends MessageNano {
        /**
         * Shared zero-length array, created on first use by emptyArray; volatile so a thread that
         * reads it as non-null also sees the finished array rather than a partly published
         * reference.
         */
        private static volatile TransRequest[] _emptyArray;
        public String agentNo;
        public String agentNode;
        public String date;
        public String queryDate;
        public String version;

        /**
         * Returns one zero-length TransRequest array shared by every caller, so code needing an
         * empty array of this type allocates nothing after the first call. The outer null check
         * avoids locking once the array exists; the inner check, made while holding
         * InternalNano.LAZY_INIT_LOCK, stops two threads that both saw null from each creating and
         * publishing their own array.
         */
        public static TransRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TransRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to clear() so every string field starts as "" rather than null;
         * computeSerializedSize and writeTo call equals on each string field, so a null string
         * would make them throw NullPointerException.
         */
        public TransRequest() {
            clear();
        }

        /**
         * Puts every field back to its protobuf default and returns this, so a reused instance can
         * be reset and refilled in one chain, for example new
         * TransRequest().clear().mergeFrom(input).
         */
        public TransRequest clear() {
            agentNo = "";
            agentNode = "";
            date = "";
            queryDate = "";
            version = "";
            // A cachedSize of -1 marks the stored serialized size as not yet computed, so
            // getCachedSize recomputes it instead of reporting a size measured before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Reads tag after tag until readTag returns 0 and copies each known field into this
         * instance. A tag packs the field number and wire type as number << 3 | type, so 10 is
         * field 1 with wire type 2 (length-delimited), 18 is field 2 and 42 is field 5. A field
         * that appears twice keeps its last value because each case overwrites, and fields absent
         * from the input keep whatever they held before, so merging into a filled instance changes
         * only what is on the wire.
         */
        @Override
        public TransRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag gives 0 when no bytes remain before the current limit; for a nested
                    // message readMessage sets that limit to the message's length, so 0 marks the
                    // end of this message rather than of the whole buffer.
                    case 0:
                        return this;
                    case 10: {
                        // readString decodes the length-delimited bytes as UTF-8; a zero-length
                        // value yields "", which then looks the same as an absent field.
                        agentNo = input.readString();
                        break;
                    }
                    case 18: {
                        agentNode = input.readString();
                        break;
                    }
                    case 26: {
                        date = input.readString();
                        break;
                    }
                    case 34: {
                        queryDate = input.readString();
                        break;
                    }
                    case 42: {
                        version = input.readString();
                        break;
                    }
                    // Any other tag, including a known field number arriving with an unexpected
                    // wire type, goes to parseUnknownField, which skips the field's bytes so
                    // parsing can continue; nothing skipped is kept, so re-serializing drops it.
                    // It returns false only for an end-group tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Sums, for each non-empty string, one tag byte, a varint length and the UTF-8 bytes; for
         * agentNo "A01" that is 1 + 1 + 3 = 5 bytes. Fields left at "" add nothing, matching the
         * conditions in writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // "" is the default and is never sent, so a receiver cannot tell an empty agentNo from
            // one that was never set.
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            if (!this.agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.agentNode);
            }
            if (!this.date.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.date);
            }
            if (!this.queryDate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.queryDate);
            }
            if (!this.version.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.version);
            }
            return size;
        }

        /**
         * Writes the non-empty fields in ascending field number under the same conditions as
         * computeSerializedSize. The two must stay in step: when this message is nested, the
         * enclosing writer emits the computed size as a length prefix before these bytes, and any
         * mismatch would misalign every field after it.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            if (!this.agentNode.equals("")) {
                output.writeString(2, this.agentNode);
            }
            if (!this.date.equals("")) {
                output.writeString(3, this.date);
            }
            if (!this.queryDate.equals("")) {
                output.writeString(4, this.queryDate);
            }
            if (!this.version.equals("")) {
                output.writeString(5, this.version);
            }
            // Lets the base class write whatever it contributes after the declared fields, keeping
            // the output consistent with the super.computeSerializedSize() term counted in the
            // size.
            super.writeTo(output);
        }

        /**
         * Builds a fresh instance and passes it to MessageNano.mergeFrom, which wraps the array,
         * runs mergeFrom and throws InvalidProtocolBufferNanoException when the bytes are
         * malformed or end in the middle of a field.
         */
        public static TransRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TransRequest(), data);
        }

        /**
         * Reads fields until readTag returns 0, so it consumes the input up to its current limit;
         * a caller sharing one stream among several messages must bound it first or the fields of
         * later messages merge into this one.
         */
        public static TransRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TransRequest().mergeFrom(input);
        }
    }

    /**
     * Outcome of a profit query: status is "false" on failure, with message saying why.
     */
    final class ResultInfo extends MessageNano {
        /**
         * Lazily created shared empty array; see emptyArray for the locking that guards its
         * creation.
         */
        private static volatile ResultInfo[] _emptyArray;
        public String status;
        public String message;

        /**
         * Same double-checked lazy creation as the other emptyArray methods, so only one
         * zero-length ResultInfo array is ever published.
         */
        public static ResultInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResultInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResultInfo() {
            clear();
        }

        /**
         * Both fields reset to "", which computeSerializedSize and writeTo treat as absent.
         */
        public ResultInfo clear() {
            status = "";
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 is field 1 (status) and tag 18 is field 2 (message), both length-delimited
         * strings; when read as the body of DayProfitResponse's field 1, the loop ends at that
         * body's length limit.
         */
        @Override
        public ResultInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // The value is kept as text, so comparing it with "false" is left to the
                        // reader of this message.
                        status = input.readString();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // Unknown or mistyped fields are skipped and discarded; an end-group tag stops
                    // parsing and returns what has been read so far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * For status "false" and an empty message the result is 1 tag byte + 1 length byte + 5
         * bytes = 7, and message adds nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.status);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            return size;
        }

        /**
         * Writes status before message under the same non-empty checks used for sizing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.status.equals("")) {
                output.writeString(1, this.status);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        /**
         * Decodes one complete ResultInfo from a byte array, throwing
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static ResultInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResultInfo(), data);
        }

        public static ResultInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ResultInfo().mergeFrom(input);
        }
    }

    /**
     * Answer to a day-profit query: a ResultInfo telling whether the query worked, and the amount
     * as text, so no number parsing happens at this level.
     */
    final class DayProfitResponse extends MessageNano {
        private static volatile DayProfitResponse[] _emptyArray;
        /**
         * null means absent; writeTo sends no field 1 and computeSerializedSize counts nothing for
         * it.
         */
        public ResultInfo result;
        public String amount;

        public static DayProfitResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DayProfitResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DayProfitResponse() {
            clear();
        }

        /**
         * result becomes null rather than a new ResultInfo, so a cleared response writes only
         * amount, and only when amount is non-empty.
         */
        public DayProfitResponse clear() {
            result = null;
            amount = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public DayProfitResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Creates result only when it is null; if it already exists, because this
                    // instance was filled earlier or field 1 appears twice, readMessage merges the
                    // new bytes into it, overwriting only the fields those bytes carry.
                    // readMessage reads a length varint, limits the input to that many bytes and
                    // runs ResultInfo.mergeFrom until it reaches that limit.
                    case 10: {
                        if (result == null) {
                            result = new ResultInfo();
                        }
                        input.readMessage(result);
                        break;
                    }
                    case 18: {
                        // A later field 2 overwrites an earlier one; amount is not merged.
                        amount = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * A nested field costs its tag byte, a varint of the nested size and the nested bytes; a
         * ResultInfo of 7 bytes gives 1 + 1 + 7 = 9. computeMessageSize asks the nested message
         * for its serialized size, which that message then keeps as its cached size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.result);
            }
            if (!this.amount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.amount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeMessage emits the nested message's cached size as the length prefix, so the
            // nested ResultInfo must not be changed between sizing and writing, or the prefix no
            // longer matches its bytes.
            if (this.result != null) {
                output.writeMessage(1, this.result);
            }
            if (!this.amount.equals("")) {
                output.writeString(2, this.amount);
            }
            super.writeTo(output);
        }

        /**
         * Parses a fresh DayProfitResponse; result stays null unless field 1 is present in the
         * bytes.
         */
        public static DayProfitResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DayProfitResponse(), data);
        }

        public static DayProfitResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DayProfitResponse().mergeFrom(input);
        }
    }

    /**
     * Answer to a day-trade query: a CommonProto.ResultStatus, a count and a total as strings, and
     * a repeated field 4 of TradeSummary rows.
     */
    final class DayTransResponse extends MessageNano {
        private static volatile DayTransResponse[] _emptyArray;
        /**
         * Set only when field 1 arrives or a caller assigns it; null writes nothing.
         */
        public CommonProto.ResultStatus status;
        public String count;
        public String total;
        /**
         * Never null after clear(), which assigns the shared empty array; mergeFrom appends rows
         * and replaces the array rather than editing it.
         */
        public TradeSummary[] summaries;

        public static DayTransResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DayTransResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DayTransResponse() {
            clear();
        }

        public DayTransResponse clear() {
            status = null;
            count = "";
            total = "";
            // Uses the shared zero-length array, so clearing many responses does not allocate an
            // empty array each time.
            summaries = TradeSummary.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public DayTransResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Same merge-into-existing rule as other nested fields: a second field 1
                        // updates the status object already held instead of replacing it.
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
                        total = input.readString();
                        break;
                    }
                    // Field 4 rows arrive as separate length-delimited records with tag 34.
                    // getRepeatedFieldArrayLength counts how many tag-34 records follow back to
                    // back from here and then returns to the current position, so the array grows
                    // once for the whole run. With 2 rows already held and a run of 3, newArray
                    // has 5 slots, the loop fills slots 2 and 3, each followed by readTag
                    // consuming the next tag 34, and slot 4 is filled after the loop.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // The null check lets a caller who set summaries to null still merge;
                        // otherwise the existing length is where appending starts.
                        int i = summaries == null ? 0 : summaries.length;
                        TradeSummary[] newArray = new TradeSummary[i + arrayLength];
                        if (i != 0) {
                            // Copying the old rows first makes a merge append to them; a fresh
                            // parse starts at length 0 and copies nothing.
                            System.arraycopy(summaries, 0, newArray, 0, i);
                        }
                        // Stops one slot short so the last row is read without consuming a tag;
                        // that tag belongs to the outer loop, which reads it next and dispatches
                        // it, possibly to a different field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TradeSummary();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new TradeSummary();
                        input.readMessage(newArray[i]);
                        // Assigned only after every row in the run has been read, so if
                        // readMessage throws partway, summaries still refers to the old array.
                        summaries = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Each non-null row counts as its own field-4 record, with no packing: a TradeSummary of
         * 10 bytes costs 1 + 1 + 10 = 12, and three such rows cost 36.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.status);
            }
            if (!this.count.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.count);
            }
            if (!this.total.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.total);
            }
            // null entries are skipped both here and in writeTo, so an array with null holes is
            // sent compacted and parses back as a shorter array with no nulls.
            if (this.summaries != null && this.summaries.length > 0) {
                for (TradeSummary element : this.summaries) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes status, count and total, then one field-4 record per row in array order; parsing
         * appends rows in wire order, so order survives a round trip.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != null) {
                output.writeMessage(1, this.status);
            }
            if (!this.count.equals("")) {
                output.writeString(2, this.count);
            }
            if (!this.total.equals("")) {
                output.writeString(3, this.total);
            }
            // The null check means a caller may leave summaries as null; it is then treated like
            // an empty array.
            if (this.summaries != null && this.summaries.length > 0) {
                for (TradeSummary element : this.summaries) {
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses a fresh DayTransResponse; summaries holds exactly the rows found, in wire order.
         */
        public static DayTransResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DayTransResponse(), data);
        }

        public static DayTransResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DayTransResponse().mergeFrom(input);
        }
    }

    /**
     * One row of DayTransResponse's breakdown: name, count and amount, all as strings with fields
     * 1 to 3.
     */
    final class TradeSummary extends MessageNano {
        private static volatile TradeSummary[] _emptyArray;
        public String name;
        public String count;
        public String amount;

        /**
         * Supplies the zero-length array that DayTransResponse.clear() assigns to summaries;
         * created once under the shared lock.
         */
        public static TradeSummary[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeSummary[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeSummary() {
            clear();
        }

        /**
         * All three fields go back to "", so a cleared row serializes to zero bytes and costs only
         * 2 bytes inside its parent: 1 tag byte plus a 0 length.
         */
        public TradeSummary clear() {
            name = "";
            count = "";
            amount = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited; inside a parent the
         * loop ends at the row's length limit.
         */
        @Override
        public TradeSummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        count = input.readString();
                        break;
                    }
                    case 26: {
                        amount = input.readString();
                        break;
                    }
                    // Unknown fields in a row are skipped without affecting the parent, since the
                    // row's length limit keeps skipping inside its bytes.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * For name "ab", count "3" and amount "10" the size is (1+1+2) + (1+1+1) + (1+1+2) = 11
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.count.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.count);
            }
            if (!this.amount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.amount);
            }
            return size;
        }

        /**
         * Writes only non-empty fields, in field order, mirroring computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.count.equals("")) {
                output.writeString(2, this.count);
            }
            if (!this.amount.equals("")) {
                output.writeString(3, this.amount);
            }
            super.writeTo(output);
        }

        public static TradeSummary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradeSummary(), data);
        }

        /**
         * Used when one row is read alone from a stream; rows inside DayTransResponse are read
         * through readMessage instead.
         */
        public static TradeSummary parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradeSummary().mergeFrom(input);
        }
    }

    /**
     * Answer to a per-day profit query: a CommonProto.ResultStatus and a repeated field 2 of
     * ProfitDetailItem rows.
     */
    final class EveryDayProfitResponse extends MessageNano {
        private static volatile EveryDayProfitResponse[] _emptyArray;
        public CommonProto.ResultStatus resultStatus;
        /**
         * Never null after clear(); mergeFrom appends to it.
         */
        public ProfitDetailItem[] profitDetails;

        public static EveryDayProfitResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EveryDayProfitResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EveryDayProfitResponse() {
            clear();
        }

        public EveryDayProfitResponse clear() {
            resultStatus = null;
            // The shared empty ProfitDetailItem array serves as the no-rows default.
            profitDetails = ProfitDetailItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public EveryDayProfitResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (resultStatus == null) {
                            resultStatus = new CommonProto.ResultStatus();
                        }
                        input.readMessage(resultStatus);
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. With no rows held and a run of 1,
                    // newArray has 1 slot, the loop condition 0 < 0 fails at once, and the single
                    // row is read after the loop, so no tag is consumed past it.
                    case 18: {
                        // The tag passed here must equal the case label, since only back-to-back
                        // records with that exact tag are counted.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = profitDetails == null ? 0 : profitDetails.length;
                        ProfitDetailItem[] newArray = new ProfitDetailItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(profitDetails, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ProfitDetailItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new ProfitDetailItem();
                        input.readMessage(newArray[i]);
                        // Replaces the field only once the whole run is read, so a failure leaves
                        // the previous rows in place.
                        profitDetails = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * resultStatus is counted only when non-null; each non-null row adds its own tag byte,
         * length varint and body.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.resultStatus != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.resultStatus);
            }
            // null rows are skipped in sizing and writing alike, so the length prefix of an
            // enclosing message stays correct.
            if (this.profitDetails != null && this.profitDetails.length > 0) {
                for (ProfitDetailItem element : this.profitDetails) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes resultStatus first, then each non-null row as a field-2 record in array order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.resultStatus != null) {
                output.writeMessage(1, this.resultStatus);
            }
            if (this.profitDetails != null && this.profitDetails.length > 0) {
                for (ProfitDetailItem element : this.profitDetails) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses a fresh EveryDayProfitResponse from a complete byte array.
         */
        public static EveryDayProfitResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EveryDayProfitResponse(), data);
        }

        public static EveryDayProfitResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EveryDayProfitResponse().mergeFrom(input);
        }
    }

    /**
     * One profit row: productName and profit as strings at fields 1 and 2.
     */
    final class ProfitDetailItem extends MessageNano {
        private static volatile ProfitDetailItem[] _emptyArray;
        public String productName;
        public String profit;

        /**
         * One zero-length array shared across callers, created under InternalNano.LAZY_INIT_LOCK.
         */
        public static ProfitDetailItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProfitDetailItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProfitDetailItem() {
            clear();
        }

        /**
         * Both fields reset to "", so a cleared row has an empty body.
         */
        public ProfitDetailItem clear() {
            productName = "";
            profit = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 fills productName and tag 18 fills profit; a repeated field number keeps its last
         * value.
         */
        @Override
        public ProfitDetailItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        productName = input.readString();
                        break;
                    }
                    case 18: {
                        profit = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * For productName "Card" and profit "1.5" the size is (1+1+4) + (1+1+3) = 11 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.productName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.productName);
            }
            if (!this.profit.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.profit);
            }
            return size;
        }

        /**
         * Writes productName then profit, each only when non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.productName.equals("")) {
                output.writeString(1, this.productName);
            }
            if (!this.profit.equals("")) {
                output.writeString(2, this.profit);
            }
            super.writeTo(output);
        }

        public static ProfitDetailItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProfitDetailItem(), data);
        }

        public static ProfitDetailItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ProfitDetailItem().mergeFrom(input);
        }
    }

    /**
     * Answer to a period profit query: a CommonProto.ResultStatus and a repeated field 2 of
     * ProfitItem rows with a date and an amount each.
     */
    final class ProfitResponse extends MessageNano {
        private static volatile ProfitResponse[] _emptyArray;
        public CommonProto.ResultStatus status;
        /**
         * Never null after clear(); parsing appends rows in wire order.
         */
        public ProfitItem[] items;

        public static ProfitResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProfitResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProfitResponse() {
            clear();
        }

        public ProfitResponse clear() {
            status = null;
            // The shared zero-length ProfitItem array stands for no rows.
            items = ProfitItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public ProfitResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
                        break;
                    }
                    // Same run-at-a-time growth as the other repeated fields: with 1 row held and
                    // a run of 4, newArray has 5 slots, the loop fills slots 1 to 3 and the last
                    // is read after it.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        ProfitItem[] newArray = new ProfitItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Each pass consumes the tag after the row it just read; that tag is known
                        // to be 18 because the counted run consists only of tag-18 records.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ProfitItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new ProfitItem();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Each non-null ProfitItem adds 1 tag byte, a length varint and its body; one with date
         * and amount of 10 and 4 characters adds 1 + 1 + 16 = 18.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.status);
            }
            if (this.items != null && this.items.length > 0) {
                for (ProfitItem element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes status and then the rows; null rows are left out, so the parsed array can be
         * shorter than the one written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != null) {
                output.writeMessage(1, this.status);
            }
            if (this.items != null && this.items.length > 0) {
                for (ProfitItem element : this.items) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses a fresh ProfitResponse; a missing status field leaves status null.
         */
        public static ProfitResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProfitResponse(), data);
        }

        public static ProfitResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ProfitResponse().mergeFrom(input);
        }
    }

    /**
     * One period row: date and amount as strings at fields 1 and 2.
     */
    final class ProfitItem extends MessageNano {
        private static volatile ProfitItem[] _emptyArray;
        public String date;
        public String amount;

        public static ProfitItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProfitItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProfitItem() {
            clear();
        }

        /**
         * Resets both strings to "", the value that writeTo treats as absent.
         */
        public ProfitItem clear() {
            date = "";
            amount = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 sets date and tag 18 sets amount; other tags are skipped.
         */
        @Override
        public ProfitItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        date = input.readString();
                        break;
                    }
                    case 18: {
                        amount = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * For date of 10 characters and amount "20" the size is (1+1+10) + (1+1+2) = 16 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.date.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.date);
            }
            if (!this.amount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.amount);
            }
            return size;
        }

        /**
         * Fields are written in ascending number, date before amount.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.date.equals("")) {
                output.writeString(1, this.date);
            }
            if (!this.amount.equals("")) {
                output.writeString(2, this.amount);
            }
            super.writeTo(output);
        }

        public static ProfitItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProfitItem(), data);
        }

        public static ProfitItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ProfitItem().mergeFrom(input);
        }
    }

    /**
     * Answer to a period trade query: a CommonProto.ResultStatus and a repeated field 2 of
     * TransItem rows. Its field numbers and types match ProfitResponse, and TransItem's match
     * ProfitItem, so bytes written by one parse as the other.
     */
    final class TransResponse extends MessageNano {
        private static volatile TransResponse[] _emptyArray;
        public CommonProto.ResultStatus status;
        /**
         * Never null after clear(); mergeFrom grows it by each run of tag-18 records.
         */
        public TransItem[] items;

        public static TransResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TransResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TransResponse() {
            clear();
        }

        public TransResponse clear() {
            status = null;
            // Clearing assigns the shared zero-length TransItem array instead of null.
            items = TransItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public TransResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
                        break;
                    }
                    // Counts the run of tag-18 records, allocates old length plus run length,
                    // copies the old rows and reads the new ones behind them.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        TransItem[] newArray = new TransItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TransItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new TransItem();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Status plus one record per non-null row; an empty or null items array adds nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.status);
            }
            if (this.items != null && this.items.length > 0) {
                for (TransItem element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes status, then each non-null row as a field-2 record.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != null) {
                output.writeMessage(1, this.status);
            }
            if (this.items != null && this.items.length > 0) {
                for (TransItem element : this.items) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses a fresh TransResponse from a complete byte array.
         */
        public static TransResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TransResponse(), data);
        }

        public static TransResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TransResponse().mergeFrom(input);
        }
    }

    /**
     * One trade row of a period: date and amount as strings at fields 1 and 2.
     */
    final class TransItem extends MessageNano {
        private static volatile TransItem[] _emptyArray;
        public String date;
        public String amount;

        public static TransItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TransItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TransItem() {
            clear();
        }

        /**
         * Both fields reset to "" so the row serializes to an empty body.
         */
        public TransItem clear() {
            date = "";
            amount = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 sets date and tag 18 sets amount; the loop ends at the row's length limit when
         * read inside TransResponse.
         */
        @Override
        public TransItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        date = input.readString();
                        break;
                    }
                    case 18: {
                        amount = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * For date "W1" and amount "300" the size is (1+1+2) + (1+1+3) = 9 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.date.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.date);
            }
            if (!this.amount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.amount);
            }
            return size;
        }

        /**
         * Mirrors computeSerializedSize: date first, then amount, each only when non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.date.equals("")) {
                output.writeString(1, this.date);
            }
            if (!this.amount.equals("")) {
                output.writeString(2, this.amount);
            }
            super.writeTo(output);
        }

        public static TransItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TransItem(), data);
        }

        public static TransItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TransItem().mergeFrom(input);
        }
    }

    /**
     * Filters of the trade query and of its aggregates, with the page asked for.
     */
    final class TradeQueryRequest extends MessageNano {
        private static volatile TradeQueryRequest[] _emptyArray;
        public String agentNode;
        public String agentName;
        public String merchantName;
        public String phone;
        public String userPhone;
        public String userNo;
        public String loginPhone;
        public String deviceName;
        public String cardNum;
        public String cardType;
        public String tradeStatus;
        public String tradeStartTime;
        public String tradeEndTime;
        public String tradeMinMoney;
        public String tradeMaxMoney;
        public String intoStartTime;
        public String intoEndTime;
        public String queryFlag;
        public String queryType;
        public String aggregate;
        public String aggregateType;
        public String sortType;
        public String time;
        /**
         * Sent as a varint int32 at field 24 and omitted when 0, so page 0 cannot be told apart
         * from no page.
         */
        public int pageNo;
        /**
         * Same rule as pageNo at field 25: 0 is never sent.
         */
        public int pageSize;

        /**
         * One zero-length TradeQueryRequest array shared by all callers, created under the shared
         * nano lock.
         */
        public static TradeQueryRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeQueryRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeQueryRequest() {
            clear();
        }

        /**
         * All 23 strings go back to "" and both page numbers to 0, so a cleared request serializes
         * to zero bytes.
         */
        public TradeQueryRequest clear() {
            agentNode = "";
            agentName = "";
            merchantName = "";
            phone = "";
            userPhone = "";
            userNo = "";
            loginPhone = "";
            deviceName = "";
            cardNum = "";
            cardType = "";
            tradeStatus = "";
            tradeStartTime = "";
            tradeEndTime = "";
            tradeMinMoney = "";
            tradeMaxMoney = "";
            intoStartTime = "";
            intoEndTime = "";
            queryFlag = "";
            queryType = "";
            aggregate = "";
            aggregateType = "";
            sortType = "";
            time = "";
            // Numeric fields default to 0, which computeSerializedSize and writeTo treat as
            // absent, just as "" is for strings.
            pageNo = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Switches on 25 known tags. Fields 1 to 15 have one-byte tags from 10 to 122 in steps of
         * 8, and fields 16 to 23 have tags 130 to 186, which need two bytes on the wire but still
         * arrive from readTag as one int. Fields 24 and 25 use wire type 0, giving 192 and 200. A
         * field absent from the input keeps its current value.
         */
        @Override
        public TradeQueryRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        agentNode = input.readString();
                        break;
                    }
                    case 18: {
                        agentName = input.readString();
                        break;
                    }
                    case 26: {
                        merchantName = input.readString();
                        break;
                    }
                    case 34: {
                        phone = input.readString();
                        break;
                    }
                    case 42: {
                        userPhone = input.readString();
                        break;
                    }
                    case 50: {
                        userNo = input.readString();
                        break;
                    }
                    case 58: {
                        loginPhone = input.readString();
                        break;
                    }
                    case 66: {
                        deviceName = input.readString();
                        break;
                    }
                    case 74: {
                        cardNum = input.readString();
                        break;
                    }
                    case 82: {
                        cardType = input.readString();
                        break;
                    }
                    case 90: {
                        tradeStatus = input.readString();
                        break;
                    }
                    case 98: {
                        tradeStartTime = input.readString();
                        break;
                    }
                    case 106: {
                        tradeEndTime = input.readString();
                        break;
                    }
                    case 114: {
                        tradeMinMoney = input.readString();
                        break;
                    }
                    case 122: {
                        tradeMaxMoney = input.readString();
                        break;
                    }
                    // 130 is field 16 with wire type 2: 16 << 3 is 128, plus 2; as a varint it
                    // takes two bytes.
                    case 130: {
                        intoStartTime = input.readString();
                        break;
                    }
                    case 138: {
                        intoEndTime = input.readString();
                        break;
                    }
                    case 146: {
                        queryFlag = input.readString();
                        break;
                    }
                    case 154: {
                        queryType = input.readString();
                        break;
                    }
                    case 162: {
                        aggregate = input.readString();
                        break;
                    }
                    case 170: {
                        aggregateType = input.readString();
                        break;
                    }
                    case 178: {
                        sortType = input.readString();
                        break;
                    }
                    case 186: {
                        time = input.readString();
                        break;
                    }
                    // 192 is field 24 with wire type 0 (varint); readInt32 reads the varint and
                    // keeps its low 32 bits.
                    case 192: {
                        pageNo = input.readInt32();
                        break;
                    }
                    case 200: {
                        pageSize = input.readInt32();
                        break;
                    }
                    // A known field with the wrong wire type lands here too: pageNo sent
                    // length-delimited would carry tag 194 and be skipped, leaving pageNo
                    // unchanged.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Adds each non-empty string and each non-zero int. Tags for fields 16 and up cost two
         * bytes, so intoStartTime of 10 characters costs 2 + 1 + 10 = 13 bytes, while the same
         * text in agentName costs 12.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNode);
            }
            if (!this.agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.agentName);
            }
            if (!this.merchantName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.merchantName);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.phone);
            }
            if (!this.userPhone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.userPhone);
            }
            if (!this.userNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.userNo);
            }
            if (!this.loginPhone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.loginPhone);
            }
            if (!this.deviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.deviceName);
            }
            if (!this.cardNum.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.cardNum);
            }
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.cardType);
            }
            if (!this.tradeStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.tradeStatus);
            }
            if (!this.tradeStartTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.tradeStartTime);
            }
            if (!this.tradeEndTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.tradeEndTime);
            }
            if (!this.tradeMinMoney.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.tradeMinMoney);
            }
            if (!this.tradeMaxMoney.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.tradeMaxMoney);
            }
            // Fields 16 to 23 pay a two-byte tag because their tag values are 128 or more.
            if (!this.intoStartTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.intoStartTime);
            }
            if (!this.intoEndTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.intoEndTime);
            }
            if (!this.queryFlag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.queryFlag);
            }
            if (!this.queryType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.queryType);
            }
            if (!this.aggregate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.aggregate);
            }
            if (!this.aggregateType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.aggregateType);
            }
            if (!this.sortType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, this.sortType);
            }
            if (!this.time.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, this.time);
            }
            // pageNo 3 costs 2 tag bytes + 1 value byte = 3; a negative pageNo is sign-extended to
            // a 10-byte varint, giving 12.
            if (this.pageNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(24, this.pageNo);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(25, this.pageSize);
            }
            return size;
        }

        /**
         * Writes the non-default fields in ascending number, 1 to 25, under exactly the checks
         * used for sizing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNode.equals("")) {
                output.writeString(1, this.agentNode);
            }
            if (!this.agentName.equals("")) {
                output.writeString(2, this.agentName);
            }
            if (!this.merchantName.equals("")) {
                output.writeString(3, this.merchantName);
            }
            if (!this.phone.equals("")) {
                output.writeString(4, this.phone);
            }
            if (!this.userPhone.equals("")) {
                output.writeString(5, this.userPhone);
            }
            if (!this.userNo.equals("")) {
                output.writeString(6, this.userNo);
            }
            if (!this.loginPhone.equals("")) {
                output.writeString(7, this.loginPhone);
            }
            if (!this.deviceName.equals("")) {
                output.writeString(8, this.deviceName);
            }
            if (!this.cardNum.equals("")) {
                output.writeString(9, this.cardNum);
            }
            if (!this.cardType.equals("")) {
                output.writeString(10, this.cardType);
            }
            if (!this.tradeStatus.equals("")) {
                output.writeString(11, this.tradeStatus);
            }
            if (!this.tradeStartTime.equals("")) {
                output.writeString(12, this.tradeStartTime);
            }
            if (!this.tradeEndTime.equals("")) {
                output.writeString(13, this.tradeEndTime);
            }
            if (!this.tradeMinMoney.equals("")) {
                output.writeString(14, this.tradeMinMoney);
            }
            if (!this.tradeMaxMoney.equals("")) {
                output.writeString(15, this.tradeMaxMoney);
            }
            if (!this.intoStartTime.equals("")) {
                output.writeString(16, this.intoStartTime);
            }
            if (!this.intoEndTime.equals("")) {
                output.writeString(17, this.intoEndTime);
            }
            if (!this.queryFlag.equals("")) {
                output.writeString(18, this.queryFlag);
            }
            if (!this.queryType.equals("")) {
                output.writeString(19, this.queryType);
            }
            if (!this.aggregate.equals("")) {
                output.writeString(20, this.aggregate);
            }
            if (!this.aggregateType.equals("")) {
                output.writeString(21, this.aggregateType);
            }
            if (!this.sortType.equals("")) {
                output.writeString(22, this.sortType);
            }
            if (!this.time.equals("")) {
                output.writeString(23, this.time);
            }
            // Zero page numbers are left out, so a server reading this request sees the int
            // default 0 for them.
            if (this.pageNo != 0) {
                output.writeInt32(24, this.pageNo);
            }
            if (this.pageSize != 0) {
                output.writeInt32(25, this.pageSize);
            }
            super.writeTo(output);
        }

        /**
         * Parses a fresh TradeQueryRequest; every filter missing from the bytes stays "" and each
         * missing page number stays 0.
         */
        public static TradeQueryRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradeQueryRequest(), data);
        }

        public static TradeQueryRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradeQueryRequest().mergeFrom(input);
        }
    }

    /**
     * Answer to the trade query: a CommonProto.ResultStatus, a totalCount as int32, tradeCount and
     * tradeAmount as strings, and a repeated field 5 of ThreeTextItem rows.
     */
    final class TradeListResponse extends MessageNano {
        private static volatile TradeListResponse[] _emptyArray;
        public CommonProto.ResultStatus status;
        /**
         * Varint int32 at field 2 (tag 16); 0 is not sent.
         */
        public int totalCount;
        public String tradeCount;
        public String tradeAmount;
        /**
         * Never null after clear(); rows from field 5 are appended in wire order.
         */
        public ThreeTextItem[] list;

        public static TradeListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeListResponse() {
            clear();
        }

        public TradeListResponse clear() {
            status = null;
            totalCount = 0;
            tradeCount = "";
            tradeAmount = "";
            // The shared zero-length ThreeTextItem array stands for no rows.
            list = ThreeTextItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public TradeListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
                        break;
                    }
                    // 16 is field 2 with wire type 0; the value is read as a varint, not as text.
                    case 16: {
                        totalCount = input.readInt32();
                        break;
                    }
                    case 26: {
                        tradeCount = input.readString();
                        break;
                    }
                    case 34: {
                        tradeAmount = input.readString();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited. The run count is taken for tag 42, so
                    // only back-to-back field-5 records join one growth step; a later separate run
                    // grows the array again.
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = list == null ? 0 : list.length;
                        ThreeTextItem[] newArray = new ThreeTextItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ThreeTextItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new ThreeTextItem();
                        // Reading the final row without readTag leaves the next tag to the outer
                        // loop, which might be a status or count field rather than another row.
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Each part is counted only when set. totalCount 25 costs 1 + 1 = 2 bytes, and 300 costs 1
         * + 2 = 3 because values of 128 or more need two varint bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.status);
            }
            if (this.totalCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.totalCount);
            }
            if (!this.tradeCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.tradeCount);
            }
            if (!this.tradeAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.tradeAmount);
            }
            // Null rows are skipped here and in writeTo, keeping the size equal to the bytes
            // written.
            if (this.list != null && this.list.length > 0) {
                for (ThreeTextItem element : this.list) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes status, totalCount, tradeCount, tradeAmount and then the rows, in field order 1
         * to 5.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != null) {
                output.writeMessage(1, this.status);
            }
            if (this.totalCount != 0) {
                output.writeInt32(2, this.totalCount);
            }
            if (!this.tradeCount.equals("")) {
                output.writeString(3, this.tradeCount);
            }
            if (!this.tradeAmount.equals("")) {
                output.writeString(4, this.tradeAmount);
            }
            if (this.list != null && this.list.length > 0) {
                for (ThreeTextItem element : this.list) {
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses a fresh TradeListResponse; totalCount is 0 when field 2 is absent.
         */
        public static TradeListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradeListResponse(), data);
        }

        public static TradeListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradeListResponse().mergeFrom(input);
        }
    }

    /**
     * One row of the trade list: leftText, centerText and rightAmount as strings at fields 1, 2
     * and 3.
     */
    final class ThreeTextItem extends MessageNano {
        private static volatile ThreeTextItem[] _emptyArray;
        public String leftText;
        public String centerText;
        public String rightAmount;

        public static ThreeTextItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ThreeTextItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ThreeTextItem() {
            clear();
        }

        /**
         * All three fields go back to "", so a cleared row has an empty body.
         */
        public ThreeTextItem clear() {
            leftText = "";
            centerText = "";
            rightAmount = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10, 18 and 26 map to fields 1, 2 and 3; the loop stops at the row's length limit.
         */
        @Override
        public ThreeTextItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        leftText = input.readString();
                        break;
                    }
                    case 18: {
                        centerText = input.readString();
                        break;
                    }
                    case 26: {
                        rightAmount = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * For texts of 3, 5 and 4 characters the size is (1+1+3) + (1+1+5) + (1+1+4) = 17 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.leftText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.leftText);
            }
            if (!this.centerText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.centerText);
            }
            if (!this.rightAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.rightAmount);
            }
            return size;
        }

        /**
         * Writes the three texts in field order, skipping any that are "".
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.leftText.equals("")) {
                output.writeString(1, this.leftText);
            }
            if (!this.centerText.equals("")) {
                output.writeString(2, this.centerText);
            }
            if (!this.rightAmount.equals("")) {
                output.writeString(3, this.rightAmount);
            }
            super.writeTo(output);
        }

        public static ThreeTextItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThreeTextItem(), data);
        }

        public static ThreeTextItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThreeTextItem().mergeFrom(input);
        }
    }

    /**
     * Answer holding a CommonProto.ResultStatus, a total as int32 at field 2, and a repeated field
     * 3 of TradeItem rows.
     */
    final class BySupperResponse extends MessageNano {
        private static volatile BySupperResponse[] _emptyArray;
        public CommonProto.ResultStatus status;
        /**
         * Varint at field 2 (tag 16), sent only when non-zero.
         */
        public int total;
        /**
         * Never null after clear(); the repeated field here is field 3, not field 2 as in the
         * profit responses.
         */
        public TradeItem[] items;

        public static BySupperResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BySupperResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BySupperResponse() {
            clear();
        }

        public BySupperResponse clear() {
            status = null;
            total = 0;
            // The shared zero-length TradeItem array stands for no rows.
            items = TradeItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public BySupperResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0; a later occurrence overwrites total.
                    case 16: {
                        total = input.readInt32();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited. With 3 rows held and a run of 2,
                    // newArray has 5 slots, the loop fills slot 3 and consumes the next tag 26,
                    // and slot 4 is filled after the loop.
                    case 26: {
                        // Passes 26, the same tag as the case label, since only consecutive
                        // records with that exact tag are counted.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = items == null ? 0 : items.length;
                        TradeItem[] newArray = new TradeItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TradeItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new TradeItem();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * total 0 adds nothing; each non-null TradeItem adds 1 tag byte, a length varint and its
         * body.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.status);
            }
            if (this.total != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.total);
            }
            if (this.items != null && this.items.length > 0) {
                for (TradeItem element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes status, total and then the non-null rows as field-3 records.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != null) {
                output.writeMessage(1, this.status);
            }
            if (this.total != 0) {
                output.writeInt32(2, this.total);
            }
            if (this.items != null && this.items.length > 0) {
                for (TradeItem element : this.items) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses a fresh BySupperResponse; total is 0 and items empty when those fields are
         * absent.
         */
        public static BySupperResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BySupperResponse(), data);
        }

        public static BySupperResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BySupperResponse().mergeFrom(input);
        }
    }

    /**
     * One trade row: orderNo, name, device, serviceName, state, sum and tradeTime, all strings at
     * fields 1 to 7.
     */
    final class TradeItem extends MessageNano {
        private static volatile TradeItem[] _emptyArray;
        public String orderNo;
        public String name;
        public String device;
        public String serviceName;
        public String state;
        public String sum;
        public String tradeTime;

        public static TradeItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeItem() {
            clear();
        }

        /**
         * All seven fields go back to "", so a cleared row has an empty body.
         */
        public TradeItem clear() {
            orderNo = "";
            name = "";
            device = "";
            serviceName = "";
            state = "";
            sum = "";
            tradeTime = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 to 58 in steps of 8 are fields 1 to 7, each length-delimited; a repeated field
         * number keeps its last value.
         */
        @Override
        public TradeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        orderNo = input.readString();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        device = input.readString();
                        break;
                    }
                    case 34: {
                        serviceName = input.readString();
                        break;
                    }
                    case 42: {
                        state = input.readString();
                        break;
                    }
                    case 50: {
                        sum = input.readString();
                        break;
                    }
                    case 58: {
                        tradeTime = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * All seven tags fit in one byte, so each non-empty field costs 1 + a length varint + its
         * UTF-8 bytes; a 20-character orderNo costs 22.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.orderNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderNo);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.device.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.device);
            }
            if (!this.serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.serviceName);
            }
            if (!this.state.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.state);
            }
            if (!this.sum.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.sum);
            }
            if (!this.tradeTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.tradeTime);
            }
            return size;
        }

        /**
         * Writes the seven fields in order, each only when non-empty, mirroring
         * computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.orderNo.equals("")) {
                output.writeString(1, this.orderNo);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.device.equals("")) {
                output.writeString(3, this.device);
            }
            if (!this.serviceName.equals("")) {
                output.writeString(4, this.serviceName);
            }
            if (!this.state.equals("")) {
                output.writeString(5, this.state);
            }
            if (!this.sum.equals("")) {
                output.writeString(6, this.sum);
            }
            if (!this.tradeTime.equals("")) {
                output.writeString(7, this.tradeTime);
            }
            super.writeTo(output);
        }

        /**
         * Parses a fresh TradeItem from a complete byte array.
         */
        public static TradeItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradeItem(), data);
        }

        public static TradeItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradeItem().mergeFrom(input);
        }
    }

    /**
     * Request for one trade's details, identified only by orderNo at field 1.
     */
    final class TradeDetailRequest extends MessageNano {
        private static volatile TradeDetailRequest[] _emptyArray;
        public String orderNo;

        public static TradeDetailRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeDetailRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeDetailRequest() {
            clear();
        }

        /**
         * With orderNo reset to "", a cleared request serializes to zero bytes.
         */
        public TradeDetailRequest clear() {
            orderNo = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Only tag 10 is known; anything else is skipped.
         */
        @Override
        public TradeDetailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        orderNo = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * For a 20-character orderNo the size is 1 + 1 + 20 = 22 bytes; an empty orderNo gives 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.orderNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderNo);
            }
            return size;
        }

        /**
         * Writes orderNo only when non-empty, so an empty request produces an empty byte array.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.orderNo.equals("")) {
                output.writeString(1, this.orderNo);
            }
            super.writeTo(output);
        }

        /**
         * Parses a fresh TradeDetailRequest; orderNo stays "" if field 1 is absent.
         */
        public static TradeDetailRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradeDetailRequest(), data);
        }

        public static TradeDetailRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradeDetailRequest().mergeFrom(input);
        }
    }

    /**
     * Answer to a trade-detail request: a CommonProto.ResultStatus at field 1 and a
     * TradeDetailInfo at field 2, both nested messages that are null when absent.
     */
    final class TradeDetailResponse extends MessageNano {
        private static volatile TradeDetailResponse[] _emptyArray;
        public CommonProto.ResultStatus status;
        public TradeDetailInfo info;

        public static TradeDetailResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeDetailResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeDetailResponse() {
            clear();
        }

        /**
         * Both nested fields become null, so a cleared response writes nothing.
         */
        public TradeDetailResponse clear() {
            status = null;
            info = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public TradeDetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
                        break;
                    }
                    // Creates info only when null; otherwise readMessage merges the incoming
                    // fields into the existing TradeDetailInfo, so a second field 2 overwrites
                    // only the fields it carries.
                    case 18: {
                        if (info == null) {
                            info = new TradeDetailInfo();
                        }
                        input.readMessage(info);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Each nested message costs a tag byte, a length varint and its body; a TradeDetailInfo of
         * 150 bytes costs 1 + 2 + 150 = 153 because 150 needs a two-byte varint.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.status);
            }
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.info);
            }
            return size;
        }

        /**
         * Writes status then info, each only when non-null; each length prefix comes from the
         * nested message's cached size.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != null) {
                output.writeMessage(1, this.status);
            }
            if (this.info != null) {
                output.writeMessage(2, this.info);
            }
            super.writeTo(output);
        }

        /**
         * Parses a fresh TradeDetailResponse; fields missing from the bytes stay null.
         */
        public static TradeDetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradeDetailResponse(), data);
        }

        public static TradeDetailResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradeDetailResponse().mergeFrom(input);
        }
    }

    /**
     * Full detail of one trade: 14 string fields numbered 1 to 14, from orderNo to merchantFee.
     */
    final class TradeDetailInfo extends MessageNano {
        private static volatile TradeDetailInfo[] _emptyArray;
        public String orderNo;
        public String merchantName;
        public String terminalNo;
        public String transType;
        public String transTime;
        public String amount;
        public String currency;
        public String cardNo;
        public String cardType;
        public String cardCategory;
        public String issuingBank;
        public String serviceType;
        public String merchantRate;
        public String merchantFee;

        public static TradeDetailInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeDetailInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeDetailInfo() {
            clear();
        }

        /**
         * All 14 strings go back to "", so a cleared detail has an empty body.
         */
        public TradeDetailInfo clear() {
            orderNo = "";
            merchantName = "";
            terminalNo = "";
            transType = "";
            transTime = "";
            amount = "";
            currency = "";
            cardNo = "";
            cardType = "";
            cardCategory = "";
            issuingBank = "";
            serviceType = "";
            merchantRate = "";
            merchantFee = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 to 114 in steps of 8 cover fields 1 to 14; all fit in one byte, and values such
         * as amount, merchantRate and merchantFee stay text with no numeric conversion here.
         */
        @Override
        public TradeDetailInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        orderNo = input.readString();
                        break;
                    }
                    case 18: {
                        merchantName = input.readString();
                        break;
                    }
                    case 26: {
                        terminalNo = input.readString();
                        break;
                    }
                    case 34: {
                        transType = input.readString();
                        break;
                    }
                    case 42: {
                        transTime = input.readString();
                        break;
                    }
                    case 50: {
                        amount = input.readString();
                        break;
                    }
                    case 58: {
                        currency = input.readString();
                        break;
                    }
                    case 66: {
                        cardNo = input.readString();
                        break;
                    }
                    case 74: {
                        cardType = input.readString();
                        break;
                    }
                    case 82: {
                        cardCategory = input.readString();
                        break;
                    }
                    case 90: {
                        issuingBank = input.readString();
                        break;
                    }
                    case 98: {
                        serviceType = input.readString();
                        break;
                    }
                    case 106: {
                        merchantRate = input.readString();
                        break;
                    }
                    // 114 is field 14 with wire type 2: 14 << 3 is 112, plus 2.
                    case 114: {
                        merchantFee = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Sums only the non-empty fields; for amount "12.50" alone the size is 1 + 1 + 5 = 7
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.orderNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderNo);
            }
            if (!this.merchantName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.merchantName);
            }
            if (!this.terminalNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.terminalNo);
            }
            if (!this.transType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.transType);
            }
            if (!this.transTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.transTime);
            }
            if (!this.amount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.amount);
            }
            if (!this.currency.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.currency);
            }
            if (!this.cardNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.cardNo);
            }
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.cardType);
            }
            if (!this.cardCategory.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.cardCategory);
            }
            if (!this.issuingBank.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.issuingBank);
            }
            if (!this.serviceType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.serviceType);
            }
            if (!this.merchantRate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.merchantRate);
            }
            if (!this.merchantFee.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.merchantFee);
            }
            return size;
        }

        /**
         * Writes the non-empty fields in ascending number from orderNo to merchantFee, under the
         * same checks as computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.orderNo.equals("")) {
                output.writeString(1, this.orderNo);
            }
            if (!this.merchantName.equals("")) {
                output.writeString(2, this.merchantName);
            }
            if (!this.terminalNo.equals("")) {
                output.writeString(3, this.terminalNo);
            }
            if (!this.transType.equals("")) {
                output.writeString(4, this.transType);
            }
            if (!this.transTime.equals("")) {
                output.writeString(5, this.transTime);
            }
            if (!this.amount.equals("")) {
                output.writeString(6, this.amount);
            }
            if (!this.currency.equals("")) {
                output.writeString(7, this.currency);
            }
            if (!this.cardNo.equals("")) {
                output.writeString(8, this.cardNo);
            }
            if (!this.cardType.equals("")) {
                output.writeString(9, this.cardType);
            }
            if (!this.cardCategory.equals("")) {
                output.writeString(10, this.cardCategory);
            }
            if (!this.issuingBank.equals("")) {
                output.writeString(11, this.issuingBank);
            }
            if (!this.serviceType.equals("")) {
                output.writeString(12, this.serviceType);
            }
            if (!this.merchantRate.equals("")) {
                output.writeString(13, this.merchantRate);
            }
            if (!this.merchantFee.equals("")) {
                output.writeString(14, this.merchantFee);
            }
            super.writeTo(output);
        }

        /**
         * Parses a fresh TradeDetailInfo; each field absent from the bytes stays "".
         */
        public static TradeDetailInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradeDetailInfo(), data);
        }

        public static TradeDetailInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradeDetailInfo().mergeFrom(input);
        }
    }
}
