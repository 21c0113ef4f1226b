/*
 * Message classes for a merchant-search RPC service. Each class holds its fields as public members
 * and converts them to and from protocol-buffer bytes. A caller fills a request such as
 * SearchRequest or MerInfoRequest and serializes it. The library first runs computeSerializedSize,
 * which caches sizes, and then writeTo, which writes nested messages using those cached sizes, so
 * the two must visit the same fields under the same conditions. Replies pass through parseFrom
 * into mergeFrom, whose tag switch fills scalars, merges the single nested MerInfoDetail and
 * appends repeated messages; empty strings, zeros and false are not written and read back as their
 * cleared defaults.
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
 * Messages of agent.MerchantSuperSearchService: the merchant search (list and aggregate), one
 * merchant's details, the search types and the agent's device types.
 */
public interface MerchantSearchProto {
    /**
     * Request carrying one string, agentNo, as field 1. Both computeSerializedSize and writeTo
     * skip an empty agentNo, so a request built without an agent number serializes to zero bytes
     * and parses back as a fresh instance.
     */
    final class AgentBusinessRequest extends MessageNano {
        /**
         * Zero-length array handed out by emptyArray. It is volatile so that a thread reading it
         * as non-null also sees a fully built array, which the double-checked locking below relies
         * on.
         */
        private static volatile AgentBusinessRequest[] _emptyArray;
        public String agentNo;

        /**
         * Returns one shared zero-length array per class. The unsynchronized test skips the lock
         * once the array exists. The second test, under the library's LAZY_INIT_LOCK, stops two
         * threads that both saw null from each storing a different instance. An array with no
         * slots cannot be changed, so every caller may hold the same one.
         */
        public static AgentBusinessRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentBusinessRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear here means no string field starts as null. The size and write passes call
         * equals on each string and would throw NullPointerException if a caller later assigned
         * null.
         */
        public AgentBusinessRequest() {
            clear();
        }

        /**
         * Resets agentNo and sets the cached size to -1, meaning unknown, so the next size request
         * recomputes instead of reporting the length from before the reset. Returns this so the
         * call can be chained, for example when reusing one instance for a new parse.
         */
        public AgentBusinessRequest clear() {
            agentNo = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Loops over tags until readTag returns 0, which happens at the end of the buffer or at
         * the limit readMessage sets around a nested record. Merging keeps any field the input
         * does not mention. Parsing two buffers into one instance leaves the later agentNo when
         * both carry one.
         */
        @Override
        public AgentBusinessRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. If the
                    // field appears twice, the second readString overwrites the first.
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    // Any other tag is skipped and not kept, since this class has nowhere to store
                    // unknown fields. parseUnknownField returns false only on an end-group tag,
                    // and parsing then stops at that point instead of reading on.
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
         * Starts from the base class's count and adds each non-default field. For agentNo "A12"
         * the field adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all; an empty agentNo
         * adds 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            return size;
        }

        /**
         * Must write exactly what computeSerializedSize counted, under the same test. An enclosing
         * message writes this record's length from the cached size, so any difference between the
         * two passes would corrupt the bytes that follow.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            super.writeTo(output);
        }

        /**
         * Parses a whole buffer into a new instance. Malformed bytes, or a parse that stops before
         * the buffer's end, raise InvalidProtocolBufferNanoException.
         */
        public static AgentBusinessRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentBusinessRequest(), data);
        }

        /**
         * Reads until the input's end or current limit, not just one message. The input must
         * therefore hold only this message or already have a limit pushed around it.
         */
        public static AgentBusinessRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentBusinessRequest().mergeFrom(input);
        }
    }

    /**
     * status is "false" on failure, with message saying why.
     */
    final class AgentBusinessResponse extends MessageNano {
        private static volatile AgentBusinessResponse[] _emptyArray;
        public String status;
        /**
         * Field 2. Like status, it reads back as "" when the sender left it empty or omitted it.
         */
        public String message;
        /**
         * Repeated field 3. It starts as the shared DeviceTypeInfo empty array, not null, and each
         * parsed run of tag-26 records is appended to whatever it already holds.
         */
        public DeviceTypeInfo[] items;

        /**
         * Same double-checked creation as AgentBusinessRequest.emptyArray, with its own separate
         * static array.
         */
        public static AgentBusinessResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentBusinessResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgentBusinessResponse() {
            clear();
        }

        /**
         * Points items back at the shared empty array instead of emptying the old one. An array a
         * caller took from items before clear keeps its elements.
         */
        public AgentBusinessResponse clear() {
            status = "";
            message = "";
            items = DeviceTypeInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentBusinessResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        status = input.readString();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 26: {
                        // getRepeatedFieldArrayLength counts the consecutive tag-26 records
                        // starting here, then rewinds to just after the first tag so they can be
                        // read for real. The new array keeps the earlier items and has room for
                        // the run. For example, 2 existing items plus a run of 3 gives length 5,
                        // with slots 2 to 4 filled below.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // i starts at the old length, so copying and filling share one index. A
                        // null items, possible only if a caller assigned it, counts as empty.
                        int i = items == null ? 0 : items.length;
                        DeviceTypeInfo[] newArray = new DeviceTypeInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by readTag, which consumes the
                        // next tag-26 header the count said is there. With a run of 1 this loop
                        // does not run at all.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DeviceTypeInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new DeviceTypeInfo();
                        // readMessage reads the element's length, limits the input to it, parses
                        // the element and lifts the limit. The next tag stays unread so the outer
                        // loop can dispatch whatever field follows the run.
                        input.readMessage(newArray[i]);
                        // items is replaced only after the whole run has parsed, so if a read
                        // throws, items still holds its previous array.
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
         * Adds status, message and each non-null element of items. Every element costs a tag byte,
         * a varint length and its own size, so a 7-byte DeviceTypeInfo adds 1 + 1 + 7 = 9.
         * Computing element sizes here also caches them for writeTo.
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
            if (this.items != null && this.items.length > 0) {
                for (DeviceTypeInfo element : this.items) {
                    // Null entries are skipped here and in writeTo alike. An array with null holes
                    // is sent as its non-null elements only and parses back shorter.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes fields in number order, with one field-3 record per non-null element.
         * writeMessage takes each element's length from the size cached by the preceding size
         * pass, so an element changed between the two passes would get a wrong length prefix.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.status.equals("")) {
                output.writeString(1, this.status);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.items != null && this.items.length > 0) {
                for (DeviceTypeInfo element : this.items) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Same buffer parse as AgentBusinessRequest.parseFrom. A parsed reply with no items holds
         * the shared empty array, never null.
         */
        public static AgentBusinessResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentBusinessResponse(), data);
        }

        public static AgentBusinessResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentBusinessResponse().mergeFrom(input);
        }
    }

    /**
     * Element type of AgentBusinessResponse.items, with two string fields: id as field 1 and name
     * as field 2.
     */
    final class DeviceTypeInfo extends MessageNano {
        private static volatile DeviceTypeInfo[] _emptyArray;
        public String id;
        public String name;

        public static DeviceTypeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceTypeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeviceTypeInfo() {
            clear();
        }

        /**
         * Both strings reset to "". This is also the state of an element whose record on the wire
         * was empty.
         */
        public DeviceTypeInfo clear() {
            id = "";
            name = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 and 18 are fields 1 and 2, both length-delimited. A field absent from the record
         * keeps its prior value, which is "" for the fresh instance the parent creates.
         */
        @Override
        public DeviceTypeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        id = input.readString();
                        break;
                    }
                    case 18: {
                        name = input.readString();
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
         * An entry with both strings empty sizes to 0, yet its parent still writes a tag and a
         * zero length byte for it. The entry therefore survives a round trip as an empty element
         * rather than vanishing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            return size;
        }

        /**
         * Emits id then name, each only when non-empty, matching the size pass field for field.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            super.writeTo(output);
        }

        public static DeviceTypeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceTypeInfo(), data);
        }

        /**
         * Used directly, this reads to the input's end or limit. Inside AgentBusinessResponse,
         * elements are read through readMessage instead, which bounds each one.
         */
        public static DeviceTypeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeviceTypeInfo().mergeFrom(input);
        }
    }

    /**
     * Wraps a list of SearchType entries as repeated field 1, its only field. A response with no
     * types serializes to zero bytes and parses back with the shared empty array.
     */
    final class SearchTypeResponse extends MessageNano {
        private static volatile SearchTypeResponse[] _emptyArray;
        public SearchType[] types;

        public static SearchTypeResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchTypeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SearchTypeResponse() {
            clear();
        }

        /**
         * Shares SearchType's empty array, so all fresh instances point at one zero-length array
         * until a parse replaces it.
         */
        public SearchTypeResponse clear() {
            types = SearchType.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public SearchTypeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Here tag 10 is a repeated message rather than a string. The consecutive
                        // tag-10 records are counted and appended to types in one allocation, as
                        // in AgentBusinessResponse.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = types == null ? 0 : types.length;
                        SearchType[] newArray = new SearchType[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(types, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SearchType();
                            input.readMessage(newArray[i]);
                            // Consumes the repeated tag-10 header that precedes the next element
                            // of the run.
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new SearchType();
                        input.readMessage(newArray[i]);
                        // Assigned only after every element in the run has parsed, so a failed
                        // read leaves types as it was.
                        types = newArray;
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
         * Sums one length-prefixed record per non-null entry. With an empty types the result is
         * just the base count.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.types != null && this.types.length > 0) {
                for (SearchType element : this.types) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes each non-null entry as its own field-1 record, in array order, which is the order
         * the parser appends them back.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.types != null && this.types.length > 0) {
                for (SearchType element : this.types) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static SearchTypeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchTypeResponse(), data);
        }

        public static SearchTypeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SearchTypeResponse().mergeFrom(input);
        }
    }

    /**
     * One merchant search type: code is sent back as merchantSearchType.
     */
    final class SearchType extends MessageNano {
        /**
         * Shared empty array; SearchTypeResponse.clear uses it as the default for types.
         */
        private static volatile SearchType[] _emptyArray;
        public String code;
        public String name;
        public String allName;

        public static SearchType[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchType[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SearchType() {
            clear();
        }

        /**
         * All three strings reset to "", matching an entry parsed from an empty record.
         */
        public SearchType clear() {
            code = "";
            name = "";
            allName = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 3 are strings at tags 10, 18 and 26. readString decodes the bytes as UTF-8,
         * and a repeated field keeps its last value.
         */
        @Override
        public SearchType mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        code = input.readString();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        allName = input.readString();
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
         * Each non-empty string adds tag, length and content bytes, so a name of 4 ASCII
         * characters adds 1 + 1 + 4 = 6. With all three strings empty, the entry still counts
         * inside the parent as an empty record.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.code.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.code);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.allName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.allName);
            }
            return size;
        }

        /**
         * Applies the same three tests in the same order as the size pass, writing code, name and
         * allName as fields 1, 2 and 3.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.code.equals("")) {
                output.writeString(1, this.code);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.allName.equals("")) {
                output.writeString(3, this.allName);
            }
            super.writeTo(output);
        }

        /**
         * Parses a standalone SearchType buffer; malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static SearchType parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchType(), data);
        }

        public static SearchType parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SearchType().mergeFrom(input);
        }
    }

    /**
     * Asks for one merchant by merchantNo (field 1) and merchantType (field 2). Either one left
     * empty is omitted, so the receiver cannot tell an empty value from an unset one.
     */
    final class MerInfoRequest extends MessageNano {
        private static volatile MerInfoRequest[] _emptyArray;
        public String merchantNo;
        public String merchantType;

        public static MerInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerInfoRequest() {
            clear();
        }

        /**
         * Both strings reset to "", which writes as zero bytes.
         */
        public MerInfoRequest clear() {
            merchantNo = "";
            merchantType = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 and 18 read the two strings; other tags are skipped and not kept.
         */
        @Override
        public MerInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        merchantNo = input.readString();
                        break;
                    }
                    case 18: {
                        merchantType = input.readString();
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
         * Sums the two fields. For example, merchantNo "M1" and merchantType "2" give 4 + 3 = 7
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.merchantNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.merchantNo);
            }
            if (!this.merchantType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.merchantType);
            }
            return size;
        }

        /**
         * Writes merchantNo before merchantType, with the same order and tests as the size pass.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.merchantNo.equals("")) {
                output.writeString(1, this.merchantNo);
            }
            if (!this.merchantType.equals("")) {
                output.writeString(2, this.merchantType);
            }
            super.writeTo(output);
        }

        public static MerInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerInfoRequest(), data);
        }

        public static MerInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerInfoRequest().mergeFrom(input);
        }
    }

    /**
     * Detail reply for one merchant. It holds a success flag and message, an optional nested
     * MerInfoDetail, two repeated lists, and nine trade and date figures carried as strings in
     * fields 6 to 14.
     */
    final class MerInfoResponse extends MessageNano {
        private static volatile MerInfoResponse[] _emptyArray;
        /**
         * Field 1 as a varint bool. false is the default and is not written, so a reply that omits
         * the field parses as false.
         */
        public boolean success;
        public String message;
        /**
         * Null means absent. Unlike the arrays it gets no empty default, so readers must test for
         * null before using it.
         */
        public MerInfoDetail info;
        /**
         * Repeated fields 4 and 5. Both start as shared empty arrays and grow by appending during
         * a parse.
         */
        public MerInfoItem[] bpItems;
        public MerInfoTerminal[] terminals;
        /**
         * The counts, amounts and dates are strings and are kept as received. An empty string
         * means the field was empty or missing on the wire.
         */
        public String totalTradeCount;
        public String totalTradeAmount;
        public String monthTradeCount;
        public String monthTradeAmount;
        public String last30TradeCount;
        public String last30TradeAmount;
        public String registerDate;
        public String lastTradeDate;
        public String historyTradeAmount;

        /**
         * Shared empty array for this class; like the others, it is created once under the library
         * lock.
         */
        public static MerInfoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerInfoResponse() {
            clear();
        }

        /**
         * Sets info to null instead of clearing it in place, so a MerInfoDetail taken from this
         * message earlier keeps its values. The arrays are reset to their shared empty defaults in
         * the same way.
         */
        public MerInfoResponse clear() {
            success = false;
            message = "";
            info = null;
            bpItems = MerInfoItem.emptyArray();
            terminals = MerInfoTerminal.emptyArray();
            totalTradeCount = "";
            totalTradeAmount = "";
            monthTradeCount = "";
            monthTradeAmount = "";
            last30TradeCount = "";
            last30TradeAmount = "";
            registerDate = "";
            lastTradeDate = "";
            historyTradeAmount = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public MerInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with the varint wire type, (1 << 3) | 0, read as a bool.
                    case 8: {
                        success = input.readBool();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 26: {
                        // A second field-3 record merges into the existing info instead of
                        // replacing it. Later non-empty strings overwrite, and strings absent from
                        // the record keep their earlier values. A new MerInfoDetail is made only
                        // when none is held.
                        if (info == null) {
                            info = new MerInfoDetail();
                        }
                        input.readMessage(info);
                        break;
                    }
                    case 34: {
                        // Counted-run append for bpItems, field 4 at tag 34. As elsewhere, the
                        // existing elements are copied and the run is added after them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = bpItems == null ? 0 : bpItems.length;
                        MerInfoItem[] newArray = new MerInfoItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(bpItems, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MerInfoItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new MerInfoItem();
                        input.readMessage(newArray[i]);
                        bpItems = newArray;
                        break;
                    }
                    case 42: {
                        // terminals uses tag 42, field 5, and the two lists are tracked
                        // separately. For records in the order 34, 42, 34, bpItems gets one
                        // element, terminals one, then bpItems a second by appending.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = terminals == null ? 0 : terminals.length;
                        MerInfoTerminal[] newArray = new MerInfoTerminal[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(terminals, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MerInfoTerminal();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new MerInfoTerminal();
                        input.readMessage(newArray[i]);
                        terminals = newArray;
                        break;
                    }
                    // Tags 50 to 114 step by 8, each a length-delimited string for fields 6 to 14;
                    // 50 is (6 << 3) | 2.
                    case 50: {
                        totalTradeCount = input.readString();
                        break;
                    }
                    case 58: {
                        totalTradeAmount = input.readString();
                        break;
                    }
                    case 66: {
                        monthTradeCount = input.readString();
                        break;
                    }
                    case 74: {
                        monthTradeAmount = input.readString();
                        break;
                    }
                    case 82: {
                        last30TradeCount = input.readString();
                        break;
                    }
                    case 90: {
                        last30TradeAmount = input.readString();
                        break;
                    }
                    case 98: {
                        registerDate = input.readString();
                        break;
                    }
                    case 106: {
                        lastTradeDate = input.readString();
                        break;
                    }
                    case 114: {
                        historyTradeAmount = input.readString();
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
         * A true success adds 2 bytes, tag and value. info adds its tag, length prefix and size
         * even when all its strings are empty, since only null is skipped. computeMessageSize also
         * caches the nested sizes that writeTo later uses.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.success) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.success);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.info);
            }
            // Each non-null bpItems element adds its own length-prefixed record; nulls add
            // nothing.
            if (this.bpItems != null && this.bpItems.length > 0) {
                for (MerInfoItem element : this.bpItems) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.terminals != null && this.terminals.length > 0) {
                for (MerInfoTerminal element : this.terminals) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (!this.totalTradeCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.totalTradeCount);
            }
            if (!this.totalTradeAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.totalTradeAmount);
            }
            if (!this.monthTradeCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.monthTradeCount);
            }
            if (!this.monthTradeAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.monthTradeAmount);
            }
            if (!this.last30TradeCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.last30TradeCount);
            }
            if (!this.last30TradeAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.last30TradeAmount);
            }
            if (!this.registerDate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.registerDate);
            }
            if (!this.lastTradeDate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.lastTradeDate);
            }
            if (!this.historyTradeAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.historyTradeAmount);
            }
            return size;
        }

        /**
         * Order matches the size pass: flag, message, info, the two lists, then the nine strings,
         * each under the same test, so the cached size equals the bytes written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.success) {
                output.writeBool(1, this.success);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Written whenever non-null. An info whose strings are all empty goes out as tag 26
            // followed by a zero length.
            if (this.info != null) {
                output.writeMessage(3, this.info);
            }
            if (this.bpItems != null && this.bpItems.length > 0) {
                for (MerInfoItem element : this.bpItems) {
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.terminals != null && this.terminals.length > 0) {
                for (MerInfoTerminal element : this.terminals) {
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (!this.totalTradeCount.equals("")) {
                output.writeString(6, this.totalTradeCount);
            }
            if (!this.totalTradeAmount.equals("")) {
                output.writeString(7, this.totalTradeAmount);
            }
            if (!this.monthTradeCount.equals("")) {
                output.writeString(8, this.monthTradeCount);
            }
            if (!this.monthTradeAmount.equals("")) {
                output.writeString(9, this.monthTradeAmount);
            }
            if (!this.last30TradeCount.equals("")) {
                output.writeString(10, this.last30TradeCount);
            }
            if (!this.last30TradeAmount.equals("")) {
                output.writeString(11, this.last30TradeAmount);
            }
            if (!this.registerDate.equals("")) {
                output.writeString(12, this.registerDate);
            }
            if (!this.lastTradeDate.equals("")) {
                output.writeString(13, this.lastTradeDate);
            }
            if (!this.historyTradeAmount.equals("")) {
                output.writeString(14, this.historyTradeAmount);
            }
            super.writeTo(output);
        }

        /**
         * Parses a complete reply buffer. A reply without field 3 leaves info null, so callers
         * cannot assume it is set.
         */
        public static MerInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerInfoResponse(), data);
        }

        public static MerInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerInfoResponse().mergeFrom(input);
        }
    }

    /**
     * Merchant record nested in MerInfoResponse as field 3, holding four strings as fields 1 to 4.
     */
    final class MerInfoDetail extends MessageNano {
        private static volatile MerInfoDetail[] _emptyArray;
        public String merchantNo;
        public String merchantName;
        public String phone;
        public String state;

        public static MerInfoDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerInfoDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerInfoDetail() {
            clear();
        }

        /**
         * Resets all four strings. MerInfoResponse.clear drops its reference instead of calling
         * this.
         */
        public MerInfoDetail clear() {
            merchantNo = "";
            merchantName = "";
            phone = "";
            state = "";
            cachedSize = -1;
            return this;
        }

        /**
         * When reached through MerInfoResponse, the input is limited to this record's length.
         * readTag then returns 0 at the limit and control goes back to the parent's loop.
         */
        @Override
        public MerInfoDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        merchantNo = input.readString();
                        break;
                    }
                    case 18: {
                        merchantName = input.readString();
                        break;
                    }
                    case 26: {
                        phone = input.readString();
                        break;
                    }
                    case 34: {
                        state = input.readString();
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
         * Sums the four strings. A record with only merchantNo "M1" sizes to 4 bytes, which the
         * parent then prefixes with its own tag and length byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.merchantNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.merchantNo);
            }
            if (!this.merchantName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.merchantName);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.phone);
            }
            if (!this.state.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.state);
            }
            return size;
        }

        /**
         * Writes the four strings in number order under the same tests as the size pass.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.merchantNo.equals("")) {
                output.writeString(1, this.merchantNo);
            }
            if (!this.merchantName.equals("")) {
                output.writeString(2, this.merchantName);
            }
            if (!this.phone.equals("")) {
                output.writeString(3, this.phone);
            }
            if (!this.state.equals("")) {
                output.writeString(4, this.state);
            }
            super.writeTo(output);
        }

        public static MerInfoDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerInfoDetail(), data);
        }

        public static MerInfoDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerInfoDetail().mergeFrom(input);
        }
    }

    /**
     * Element type of MerInfoResponse.bpItems: a name and a status, strings at fields 1 and 2.
     */
    final class MerInfoItem extends MessageNano {
        private static volatile MerInfoItem[] _emptyArray;
        public String name;
        public String status;

        /**
         * Shared empty array; MerInfoResponse.clear uses it as the default for bpItems.
         */
        public static MerInfoItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerInfoItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerInfoItem() {
            clear();
        }

        public MerInfoItem clear() {
            name = "";
            status = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Reads name at tag 10 and status at tag 18 until the limit set by the parent's
         * readMessage ends the record.
         */
        @Override
        public MerInfoItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        status = input.readString();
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
         * With both strings empty this returns the base count, and the parent still writes the
         * element as an empty record.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.status);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.status.equals("")) {
                output.writeString(2, this.status);
            }
            super.writeTo(output);
        }

        public static MerInfoItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerInfoItem(), data);
        }

        public static MerInfoItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerInfoItem().mergeFrom(input);
        }
    }

    /**
     * Element type of MerInfoResponse.terminals: name, rightLeft and status, strings at fields 1
     * to 3.
     */
    final class MerInfoTerminal extends MessageNano {
        private static volatile MerInfoTerminal[] _emptyArray;
        public String name;
        public String rightLeft;
        public String status;

        /**
         * Shared empty array; MerInfoResponse.clear uses it as the default for terminals.
         */
        public static MerInfoTerminal[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerInfoTerminal[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerInfoTerminal() {
            clear();
        }

        public MerInfoTerminal clear() {
            name = "";
            rightLeft = "";
            status = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10, 18 and 26 map to name, rightLeft and status; a duplicated field keeps its last
         * value.
         */
        @Override
        public MerInfoTerminal mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        rightLeft = input.readString();
                        break;
                    }
                    case 26: {
                        status = input.readString();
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

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.rightLeft.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.rightLeft);
            }
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.status);
            }
            return size;
        }

        /**
         * Uses the same fields, order and tests as the size pass.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.rightLeft.equals("")) {
                output.writeString(2, this.rightLeft);
            }
            if (!this.status.equals("")) {
                output.writeString(3, this.status);
            }
            super.writeTo(output);
        }

        public static MerInfoTerminal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerInfoTerminal(), data);
        }

        public static MerInfoTerminal parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerInfoTerminal().mergeFrom(input);
        }
    }

    /**
     * Filters of the merchant search, with the page asked for.
     */
    final class SearchRequest extends MessageNano {
        private static volatile SearchRequest[] _emptyArray;
        /**
         * agentNode is field 1. Like every string filter here, it is sent only when non-empty, so
         * an empty filter and a missing one look the same to the receiver.
         */
        public String agentNode;
        public String phone;
        public String queryFlag;
        public String deviceName;
        public String tradeStartTime;
        public String tradeEndTime;
        public String tradeMinMoney;
        public String tradeMaxMoney;
        public String tradeMinCount;
        public String tradeMaxCount;
        public String province;
        public String city;
        public String district;
        public String intoStartTime;
        public String intoEndTime;
        public String merchantStatus;
        public String noOpenDevice;
        public String merchantSearchType;
        public String searchType;
        /**
         * pageNo and pageSize are int32 fields 20 and 21. 0 is their default and is not sent, so
         * asking for page 0 and not asking are the same on the wire.
         */
        public int pageNo;
        public int pageSize;
        /**
         * userNo and loginPhone are string fields 22 and 23, numbered after the paging fields.
         */
        public String userNo;
        public String loginPhone;

        public static SearchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SearchRequest() {
            clear();
        }

        /**
         * Resets all 21 string filters to "" and both paging numbers to 0, so a reused request
         * sends nothing left over from before.
         */
        public SearchRequest clear() {
            agentNode = "";
            phone = "";
            queryFlag = "";
            deviceName = "";
            tradeStartTime = "";
            tradeEndTime = "";
            tradeMinMoney = "";
            tradeMaxMoney = "";
            tradeMinCount = "";
            tradeMaxCount = "";
            province = "";
            city = "";
            district = "";
            intoStartTime = "";
            intoEndTime = "";
            merchantStatus = "";
            noOpenDevice = "";
            merchantSearchType = "";
            searchType = "";
            pageNo = 0;
            pageSize = 0;
            userNo = "";
            loginPhone = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 19, 22 and 23 are strings with tags (n << 3) | 2: from 10 up to 154, then
         * 178 and 186. Fields 20 and 21 are varints at 160 and 168.
         */
        @Override
        public SearchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        phone = input.readString();
                        break;
                    }
                    case 26: {
                        queryFlag = input.readString();
                        break;
                    }
                    case 34: {
                        deviceName = input.readString();
                        break;
                    }
                    case 42: {
                        tradeStartTime = input.readString();
                        break;
                    }
                    case 50: {
                        tradeEndTime = input.readString();
                        break;
                    }
                    case 58: {
                        tradeMinMoney = input.readString();
                        break;
                    }
                    case 66: {
                        tradeMaxMoney = input.readString();
                        break;
                    }
                    case 74: {
                        tradeMinCount = input.readString();
                        break;
                    }
                    case 82: {
                        tradeMaxCount = input.readString();
                        break;
                    }
                    case 90: {
                        province = input.readString();
                        break;
                    }
                    case 98: {
                        city = input.readString();
                        break;
                    }
                    case 106: {
                        district = input.readString();
                        break;
                    }
                    case 114: {
                        intoStartTime = input.readString();
                        break;
                    }
                    case 122: {
                        intoEndTime = input.readString();
                        break;
                    }
                    // Tag 130 is field 16, the first whose tag exceeds 127. From here on, each tag
                    // takes two varint bytes on the wire.
                    case 130: {
                        merchantStatus = input.readString();
                        break;
                    }
                    case 138: {
                        noOpenDevice = input.readString();
                        break;
                    }
                    case 146: {
                        merchantSearchType = input.readString();
                        break;
                    }
                    case 154: {
                        searchType = input.readString();
                        break;
                    }
                    // readInt32 keeps the low 32 bits of the varint, so a negative page number
                    // sent as a 10-byte varint comes back as the same negative int.
                    case 160: {
                        pageNo = input.readInt32();
                        break;
                    }
                    case 168: {
                        pageSize = input.readInt32();
                        break;
                    }
                    case 178: {
                        userNo = input.readString();
                        break;
                    }
                    case 186: {
                        loginPhone = input.readString();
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
         * Sums every non-default field. For example, pageNo 3 costs 2 tag bytes plus 1 value byte,
         * 3 in all. pageNo -1 costs 2 plus 10, since a negative int32 is sign-extended to 64 bits
         * before varint encoding.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNode);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
            }
            if (!this.queryFlag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.queryFlag);
            }
            if (!this.deviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.deviceName);
            }
            if (!this.tradeStartTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.tradeStartTime);
            }
            if (!this.tradeEndTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.tradeEndTime);
            }
            if (!this.tradeMinMoney.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.tradeMinMoney);
            }
            if (!this.tradeMaxMoney.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.tradeMaxMoney);
            }
            if (!this.tradeMinCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.tradeMinCount);
            }
            if (!this.tradeMaxCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.tradeMaxCount);
            }
            if (!this.province.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.province);
            }
            if (!this.city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.city);
            }
            if (!this.district.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.district);
            }
            if (!this.intoStartTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.intoStartTime);
            }
            if (!this.intoEndTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.intoEndTime);
            }
            if (!this.merchantStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.merchantStatus);
            }
            if (!this.noOpenDevice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.noOpenDevice);
            }
            if (!this.merchantSearchType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.merchantSearchType);
            }
            if (!this.searchType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.searchType);
            }
            // Zero is the skip test for both paging fields, matching the writeTo check below.
            if (this.pageNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, this.pageNo);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, this.pageSize);
            }
            if (!this.userNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, this.userNo);
            }
            if (!this.loginPhone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, this.loginPhone);
            }
            return size;
        }

        /**
         * Writes fields 1 to 23 in number order under the same tests as the size pass. Any filter
         * left as "" is absent from the request bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNode.equals("")) {
                output.writeString(1, this.agentNode);
            }
            if (!this.phone.equals("")) {
                output.writeString(2, this.phone);
            }
            if (!this.queryFlag.equals("")) {
                output.writeString(3, this.queryFlag);
            }
            if (!this.deviceName.equals("")) {
                output.writeString(4, this.deviceName);
            }
            if (!this.tradeStartTime.equals("")) {
                output.writeString(5, this.tradeStartTime);
            }
            if (!this.tradeEndTime.equals("")) {
                output.writeString(6, this.tradeEndTime);
            }
            if (!this.tradeMinMoney.equals("")) {
                output.writeString(7, this.tradeMinMoney);
            }
            if (!this.tradeMaxMoney.equals("")) {
                output.writeString(8, this.tradeMaxMoney);
            }
            if (!this.tradeMinCount.equals("")) {
                output.writeString(9, this.tradeMinCount);
            }
            if (!this.tradeMaxCount.equals("")) {
                output.writeString(10, this.tradeMaxCount);
            }
            if (!this.province.equals("")) {
                output.writeString(11, this.province);
            }
            if (!this.city.equals("")) {
                output.writeString(12, this.city);
            }
            if (!this.district.equals("")) {
                output.writeString(13, this.district);
            }
            if (!this.intoStartTime.equals("")) {
                output.writeString(14, this.intoStartTime);
            }
            if (!this.intoEndTime.equals("")) {
                output.writeString(15, this.intoEndTime);
            }
            if (!this.merchantStatus.equals("")) {
                output.writeString(16, this.merchantStatus);
            }
            if (!this.noOpenDevice.equals("")) {
                output.writeString(17, this.noOpenDevice);
            }
            if (!this.merchantSearchType.equals("")) {
                output.writeString(18, this.merchantSearchType);
            }
            if (!this.searchType.equals("")) {
                output.writeString(19, this.searchType);
            }
            if (this.pageNo != 0) {
                output.writeInt32(20, this.pageNo);
            }
            if (this.pageSize != 0) {
                output.writeInt32(21, this.pageSize);
            }
            if (!this.userNo.equals("")) {
                output.writeString(22, this.userNo);
            }
            if (!this.loginPhone.equals("")) {
                output.writeString(23, this.loginPhone);
            }
            super.writeTo(output);
        }

        /**
         * Parses a request buffer. Fields not present keep the defaults clear set, "" or 0.
         */
        public static SearchRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchRequest(), data);
        }

        public static SearchRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SearchRequest().mergeFrom(input);
        }
    }

    /**
     * Aggregate result with two int32 counts in fields 1 and 2 and a repeated list of
     * MerchantCount entries in field 3.
     */
    final class AggregateResponse extends MessageNano {
        private static volatile AggregateResponse[] _emptyArray;
        /**
         * merchantCount and totalCount are separate fields; nothing here ties either one to
         * merchantList's length.
         */
        public int merchantCount;
        public int totalCount;
        public MerchantCount[] merchantList;

        public static AggregateResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AggregateResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AggregateResponse() {
            clear();
        }

        /**
         * Counts go back to 0, and merchantList goes back to MerchantCount's shared empty array.
         */
        public AggregateResponse clear() {
            merchantCount = 0;
            totalCount = 0;
            merchantList = MerchantCount.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public AggregateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 and 16 are varint fields 1 and 2; tag 26 below is the repeated
                    // message field 3.
                    case 8: {
                        merchantCount = input.readInt32();
                        break;
                    }
                    case 16: {
                        totalCount = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Counted-run append for merchantList. A run of n tag-26 records adds n
                        // elements after those already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = merchantList == null ? 0 : merchantList.length;
                        MerchantCount[] newArray = new MerchantCount[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(merchantList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MerchantCount();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new MerchantCount();
                        input.readMessage(newArray[i]);
                        merchantList = newArray;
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
         * A count of 0 adds nothing. A count of 300 adds 1 tag byte and 2 value bytes, since 300
         * needs two 7-bit varint groups.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.merchantCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.merchantCount);
            }
            if (this.totalCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.totalCount);
            }
            if (this.merchantList != null && this.merchantList.length > 0) {
                for (MerchantCount element : this.merchantList) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes the two counts, then one field-3 record per non-null entry, matching the size
         * pass.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.merchantCount != 0) {
                output.writeInt32(1, this.merchantCount);
            }
            if (this.totalCount != 0) {
                output.writeInt32(2, this.totalCount);
            }
            if (this.merchantList != null && this.merchantList.length > 0) {
                for (MerchantCount element : this.merchantList) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static AggregateResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AggregateResponse(), data);
        }

        public static AggregateResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AggregateResponse().mergeFrom(input);
        }
    }

    /**
     * Element type of AggregateResponse.merchantList: name and count, both strings at fields 1 and
     * 2.
     */
    final class MerchantCount extends MessageNano {
        private static volatile MerchantCount[] _emptyArray;
        public String name;
        /**
         * count is a string and is kept as received. An empty count and an omitted one parse the
         * same.
         */
        public String count;

        public static MerchantCount[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerchantCount[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerchantCount() {
            clear();
        }

        public MerchantCount clear() {
            name = "";
            count = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 and 18 read name and count; other tags are skipped.
         */
        @Override
        public MerchantCount mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
         * Sums the two strings. For example, name "A" and count "12" give 3 + 4 = 7 bytes.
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
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.count.equals("")) {
                output.writeString(2, this.count);
            }
            super.writeTo(output);
        }

        public static MerchantCount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerchantCount(), data);
        }

        public static MerchantCount parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerchantCount().mergeFrom(input);
        }
    }

    /**
     * Paged search result: a success flag, a message, total as int32 field 3, and the page's
     * MerchantItem entries as repeated field 4.
     */
    final class SearchResponse extends MessageNano {
        private static volatile SearchResponse[] _emptyArray;
        public boolean success;
        public String message;
        /**
         * total is a separate field from items; nothing here ties it to items.length.
         */
        public int total;
        public MerchantItem[] items;

        public static SearchResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SearchResponse() {
            clear();
        }

        /**
         * Resets the flag, message and total and shares MerchantItem's empty array. A parsed reply
         * with no field-4 records therefore has items of length 0 rather than null.
         */
        public SearchResponse clear() {
            success = false;
            message = "";
            total = 0;
            items = MerchantItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public SearchResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        success = input.readBool();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 as a varint, (3 << 3) | 0.
                    case 24: {
                        total = input.readInt32();
                        break;
                    }
                    case 34: {
                        // Counted-run append for items at tag 34; each element is read within its
                        // own length limit.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = items == null ? 0 : items.length;
                        MerchantItem[] newArray = new MerchantItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MerchantItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new MerchantItem();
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
         * For example, a reply with success true, total 25 and nothing else sizes to 2 + 2 = 4
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.success) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.success);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.total != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.total);
            }
            if (this.items != null && this.items.length > 0) {
                for (MerchantItem element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        /**
         * Uses the same order and tests as the size pass: flag, message, total, then each non-null
         * item.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.success) {
                output.writeBool(1, this.success);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.total != 0) {
                output.writeInt32(3, this.total);
            }
            if (this.items != null && this.items.length > 0) {
                for (MerchantItem element : this.items) {
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static SearchResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchResponse(), data);
        }

        public static SearchResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SearchResponse().mergeFrom(input);
        }
    }

    /**
     * Element type of SearchResponse.items, with seven strings as fields 1 to 7.
     */
    final class MerchantItem extends MessageNano {
        private static volatile MerchantItem[] _emptyArray;
        public String no;
        public String name;
        public String merchantName;
        public String allName;
        public String phone;
        public String state;
        public String type;

        public static MerchantItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerchantItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerchantItem() {
            clear();
        }

        /**
         * All seven strings reset to "", matching an item parsed from an empty record.
         */
        public MerchantItem clear() {
            no = "";
            name = "";
            merchantName = "";
            allName = "";
            phone = "";
            state = "";
            type = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 58 step by 8 for fields 1 to 7. readString replaces the previous value,
         * so a duplicated field keeps its last occurrence.
         */
        @Override
        public MerchantItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        no = input.readString();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        merchantName = input.readString();
                        break;
                    }
                    case 34: {
                        allName = input.readString();
                        break;
                    }
                    case 42: {
                        phone = input.readString();
                        break;
                    }
                    case 50: {
                        state = input.readString();
                        break;
                    }
                    case 58: {
                        type = input.readString();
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
         * Adds each non-empty string. The parent SearchResponse adds its own tag and length prefix
         * on top of this size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.no.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.no);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.merchantName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.merchantName);
            }
            if (!this.allName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.allName);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.phone);
            }
            if (!this.state.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.state);
            }
            if (!this.type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.type);
            }
            return size;
        }

        /**
         * Writes the seven strings in number order under the same tests as the size pass.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.no.equals("")) {
                output.writeString(1, this.no);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.merchantName.equals("")) {
                output.writeString(3, this.merchantName);
            }
            if (!this.allName.equals("")) {
                output.writeString(4, this.allName);
            }
            if (!this.phone.equals("")) {
                output.writeString(5, this.phone);
            }
            if (!this.state.equals("")) {
                output.writeString(6, this.state);
            }
            if (!this.type.equals("")) {
                output.writeString(7, this.type);
            }
            super.writeTo(output);
        }

        public static MerchantItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerchantItem(), data);
        }

        public static MerchantItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerchantItem().mergeFrom(input);
        }
    }
}
