/*
 * Defines the protocol-buffer messages for three request–response exchanges: the services an agent
 * may hand on, the agent's business products, and a page of records. It also defines the item
 * messages that the responses nest. Each class holds its fields as public members and reads and
 * writes them in the protobuf wire format through the nano runtime. On decoding, parseFrom makes a
 * fresh instance whose mergeFrom loop reads tags until the input ends. On encoding, the runtime
 * asks computeSerializedSize for the length and then calls writeTo, so both methods must skip
 * exactly the same fields. The only shared state is a lazily created zero-length array per class,
 * guarded by one lock that the library shares.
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
 * Messages of agent.MerchantSearchService: the services an agent may hand on (getAgentServices),
 * the business products of an agent (getBpId) and the page of into-pieces records
 * (getMpageInfoRpc).
 */
public interface MerchantSearchMessages {
    /**
     * The agent asked about and, for the profit share items, the business products chosen.
     */
    final class AgentServicesRequest extends MessageNano {
        /**
         * Set at most once by emptyArray. It is volatile so that a thread passing the unlocked
         * null check sees the finished array and not a half-published reference.
         */
        private static volatile AgentServicesRequest[] _emptyArray;
        /**
         * Field 1. Must not be null, because computeSerializedSize and writeTo call equals on it.
         * An empty string is never written, so a receiver cannot tell "" from an absent agent
         * number.
         */
        public String agentNo;
        /**
         * Field 2, repeated. A null array and null elements are both tolerated on writing, where
         * they are simply skipped. Decoding appends to whatever the array already holds, and never
         * replaces it.
         */
        public String[] bpIds;

        /**
         * Uses double-checked locking. The outer check skips the lock once the array exists, and
         * the inner check stops two racing threads from each creating one. All callers then share
         * one zero-length array, which has no elements that could be changed.
         */
        public static AgentServicesRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentServicesRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear so that no field starts as null. The writers depend on this, since they call
         * equals on strings without a null check.
         */
        public AgentServicesRequest() {
            clear();
        }

        /**
         * Resets each field to the value that the writers skip. A cleared message therefore writes
         * none of its own fields, and decoding into it afterwards behaves like decoding into a new
         * instance.
         */
        public AgentServicesRequest clear() {
            agentNo = "";
            bpIds = WireFormatNano.EMPTY_STRING_ARRAY;
            // The value -1 marks the serialized size as not yet computed, so the next size request
            // recomputes it instead of returning a length measured before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Reads fields until the input runs out and merges them in. Singular strings are
         * overwritten, so the last occurrence wins, while the repeated field grows. Dispatch uses
         * the full tag, so a field number sent with an unexpected wire type goes to the default
         * branch and is skipped. For example, field 1 arriving as a varint has tag 8 and does not
         * match case 10.
         */
        @Override
        public AgentServicesRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A protobuf tag is the field number shifted left by three, ORed with the wire
                // type. Every case label below follows that rule.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the buffer or the current length limit is used up.
                    // This is the normal way the loop ends.
                    case 0:
                        return this;
                    // 10 = (1 << 3) | 2, which is field 1 as a length-delimited value.
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    // 18 = (2 << 3) | 2. A run of consecutive bpIds entries is read in one pass,
                    // which avoids resizing the array once per element.
                    case 18: {
                        // Counts the current entry plus any directly following entries that carry
                        // tag 18, without consuming them, so arrayLength is at least 1. Example:
                        // the message already holds 2 ids and 3 entries follow in a row. Then
                        // arrayLength is 3, newArray has length 5, indices 0–1 are copied, the
                        // loop fills indices 2 and 3, and index 4 is filled after the loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = bpIds == null ? 0 : bpIds.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(bpIds, 0, newArray, 0, i);
                        }
                        // The readTag after each element except the last consumes the next tag-18
                        // marker that was counted above. After the final element the outer loop's
                        // readTag picks up whatever field comes next.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = input.readString();
                        bpIds = newArray;
                        break;
                    }
                    // Fields this class does not know are skipped so that newer senders still
                    // decode. parseUnknownField returns false only for an end-group tag, and
                    // mergeFrom then returns so that an enclosing group reader can continue.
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
         * Must count exactly the fields that writeTo emits. A mismatch gives a length that
         * disagrees with the bytes written, which breaks the output buffer or any enclosing length
         * prefix.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeStringSize counts the tag, a varint length and the UTF-8 bytes. For example,
            // "A001" as field 1 costs 1 + 1 + 4 = 6 bytes.
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            if (this.bpIds != null && this.bpIds.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (String element : this.bpIds) {
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                // Tag 18 fits in one varint byte, so each non-null element adds one tag byte to
                // its untagged size. Example: ["ab", "c"] gives dataSize (1 + 2) + (1 + 1) = 5 and
                // dataCount 2, for 7 bytes.
                size += dataSize + dataCount * 1;
            }
            return size;
        }

        /**
         * Writes fields in ascending field number, leaving out empty strings and null elements.
         * This matches the skips in computeSerializedSize one for one.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            if (this.bpIds != null && this.bpIds.length > 0) {
                for (String element : this.bpIds) {
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            // The base class writes after the declared fields, so its output always comes last in
            // the encoding.
            super.writeTo(output);
        }

        /**
         * Decodes a complete byte array into a new instance and reports malformed bytes as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static AgentServicesRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentServicesRequest(), data);
        }

        /**
         * Reads from the stream's current position until a zero tag or an end-group tag, so a
         * caller can decode a message embedded in a larger buffer.
         */
        public static AgentServicesRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentServicesRequest().mergeFrom(input);
        }
    }

    /**
     * success and message report the outcome; items are the profit share settings, services the
     * service choices.
     */
    final class AgentServicesResponse extends MessageNano {
        private static volatile AgentServicesResponse[] _emptyArray;
        /**
         * Field 1, a varint. It is written only when true, so false and absent decode alike.
         */
        public boolean success;
        /**
         * Field 2. Like every string here it must be non-null when writing.
         */
        public String message;
        /**
         * Field 3, repeated. Each element is a length-delimited nested message.
         */
        public ProfitShareItem[] items;
        /**
         * Field 4, repeated nested messages. It grows independently of items.
         */
        public AgentService[] services;

        public static AgentServicesResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentServicesResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgentServicesResponse() {
            clear();
        }

        public AgentServicesResponse clear() {
            success = false;
            message = "";
            // Starts empty with the element classes' shared arrays, so clear allocates no arrays.
            items = ProfitShareItem.emptyArray();
            services = AgentService.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentServicesResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = (1 << 3) | 0, which is field 1 as a varint, read here as a boolean.
                    case 8: {
                        success = input.readBool();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 26: {
                        // 26 = (3 << 3) | 2. Counting works as it does for the repeated strings,
                        // but each element here is a whole nested message.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = items == null ? 0 : items.length;
                        ProfitShareItem[] newArray = new ProfitShareItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            // Each element gets a new instance because readMessage merges into the
                            // object it is given. Reusing one object would mix the fields of
                            // neighbouring items.
                            newArray[i] = new ProfitShareItem();
                            // Reads a length prefix, limits the input to that many bytes, runs the
                            // element's mergeFrom and then lifts the limit. The element's zero tag
                            // therefore ends only the element and not this message.
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new ProfitShareItem();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 34: {
                        // 34 = (4 << 3) | 2. This is the same growth scheme applied to the
                        // services array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = services == null ? 0 : services.length;
                        AgentService[] newArray = new AgentService[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(services, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AgentService();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new AgentService();
                        input.readMessage(newArray[i]);
                        services = newArray;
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
            if (this.success) {
                // For field 1 with value true, computeBoolSize yields 2 bytes: one tag byte and
                // one value byte.
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.success);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.items != null && this.items.length > 0) {
                // computeMessageSize adds the tag, the varint length and the element's own
                // serialized size. Computing that size caches it in the element.
                for (ProfitShareItem element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.services != null && this.services.length > 0) {
                for (AgentService element : this.services) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.success) {
                output.writeBool(1, this.success);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.items != null && this.items.length > 0) {
                for (ProfitShareItem element : this.items) {
                    if (element != null) {
                        // writeMessage takes the length prefix from the element's cached size. An
                        // element changed after its size was computed and before it is written
                        // would get a stale prefix.
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.services != null && this.services.length > 0) {
                for (AgentService element : this.services) {
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static AgentServicesResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentServicesResponse(), data);
        }

        public static AgentServicesResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentServicesResponse().mergeFrom(input);
        }
    }

    /**
     * One profit share setting of a business product service: cost, the share handed on and its
     * bounds.
     */
    final class ProfitShareItem extends MessageNano {
        private static volatile ProfitShareItem[] _emptyArray;
        /**
         * Every field of this message is a string, numbered 1 to 15 in declaration order. The
         * numeric-looking ones such as cost are carried as text and never parsed here.
         */
        public String bpName;
        public String pbName;
        public String serviceId;
        public String serviceType;
        public String serviceTypeName;
        public String cardType;
        public String holidaysMark;
        public String cost;
        public String shareProfitPercent;
        public String shareData;
        public String shareData2;
        /**
         * Field 12. Its value travels as given, and nothing in this class relates it to shareData.
         */
        public String originShareData;
        public String originShareData2;
        public String lockFlag;
        public String unitCode;

        public static ProfitShareItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProfitShareItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProfitShareItem() {
            clear();
        }

        /**
         * Clear gives all fifteen strings "", which is also the value the writers omit, so a
         * cleared item writes none of its own fields.
         */
        public ProfitShareItem clear() {
            bpName = "";
            pbName = "";
            serviceId = "";
            serviceType = "";
            serviceTypeName = "";
            cardType = "";
            holidaysMark = "";
            cost = "";
            shareProfitPercent = "";
            shareData = "";
            shareData2 = "";
            originShareData = "";
            originShareData2 = "";
            lockFlag = "";
            unitCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public ProfitShareItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // All labels are (n << 3) | 2 for fields 1 to 15, so they rise in steps of 8 from
                // 10. For example, unitCode is 15 × 8 + 2 = 122.
                switch (tag) {
                    case 0:
                        return this;
                    // Repeating a field number here overwrites the earlier value, because
                    // mergeFrom keeps only the last string seen per tag.
                    case 10: {
                        bpName = input.readString();
                        break;
                    }
                    case 18: {
                        pbName = input.readString();
                        break;
                    }
                    case 26: {
                        serviceId = input.readString();
                        break;
                    }
                    case 34: {
                        serviceType = input.readString();
                        break;
                    }
                    case 42: {
                        serviceTypeName = input.readString();
                        break;
                    }
                    case 50: {
                        cardType = input.readString();
                        break;
                    }
                    case 58: {
                        holidaysMark = input.readString();
                        break;
                    }
                    case 66: {
                        cost = input.readString();
                        break;
                    }
                    case 74: {
                        shareProfitPercent = input.readString();
                        break;
                    }
                    case 82: {
                        shareData = input.readString();
                        break;
                    }
                    case 90: {
                        shareData2 = input.readString();
                        break;
                    }
                    case 98: {
                        originShareData = input.readString();
                        break;
                    }
                    case 106: {
                        originShareData2 = input.readString();
                        break;
                    }
                    case 114: {
                        lockFlag = input.readString();
                        break;
                    }
                    case 122: {
                        unitCode = input.readString();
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
            // Each non-empty string adds one tag byte, because every field number up to 15 fits a
            // one-byte tag, plus the length varint and the UTF-8 bytes. Example: cost "0.05" adds
            // 1 + 1 + 4 = 6.
            int size = super.computeSerializedSize();
            if (!this.bpName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.bpName);
            }
            if (!this.pbName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.pbName);
            }
            if (!this.serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.serviceId);
            }
            if (!this.serviceType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.serviceType);
            }
            if (!this.serviceTypeName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.serviceTypeName);
            }
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.cardType);
            }
            if (!this.holidaysMark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.holidaysMark);
            }
            if (!this.cost.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.cost);
            }
            if (!this.shareProfitPercent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.shareProfitPercent);
            }
            if (!this.shareData.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.shareData);
            }
            if (!this.shareData2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.shareData2);
            }
            if (!this.originShareData.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.originShareData);
            }
            if (!this.originShareData2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.originShareData2);
            }
            if (!this.lockFlag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.lockFlag);
            }
            if (!this.unitCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.unitCode);
            }
            return size;
        }

        /**
         * The write order follows field numbers. A decoder does not depend on it, because
         * mergeFrom dispatches by tag in any order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.bpName.equals("")) {
                output.writeString(1, this.bpName);
            }
            if (!this.pbName.equals("")) {
                output.writeString(2, this.pbName);
            }
            if (!this.serviceId.equals("")) {
                output.writeString(3, this.serviceId);
            }
            if (!this.serviceType.equals("")) {
                output.writeString(4, this.serviceType);
            }
            if (!this.serviceTypeName.equals("")) {
                output.writeString(5, this.serviceTypeName);
            }
            if (!this.cardType.equals("")) {
                output.writeString(6, this.cardType);
            }
            if (!this.holidaysMark.equals("")) {
                output.writeString(7, this.holidaysMark);
            }
            if (!this.cost.equals("")) {
                output.writeString(8, this.cost);
            }
            if (!this.shareProfitPercent.equals("")) {
                output.writeString(9, this.shareProfitPercent);
            }
            if (!this.shareData.equals("")) {
                output.writeString(10, this.shareData);
            }
            if (!this.shareData2.equals("")) {
                output.writeString(11, this.shareData2);
            }
            if (!this.originShareData.equals("")) {
                output.writeString(12, this.originShareData);
            }
            if (!this.originShareData2.equals("")) {
                output.writeString(13, this.originShareData2);
            }
            if (!this.lockFlag.equals("")) {
                output.writeString(14, this.lockFlag);
            }
            if (!this.unitCode.equals("")) {
                output.writeString(15, this.unitCode);
            }
            super.writeTo(output);
        }

        public static ProfitShareItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProfitShareItem(), data);
        }

        public static ProfitShareItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ProfitShareItem().mergeFrom(input);
        }
    }

    /**
     * One service an agent can choose.
     */
    final class AgentService extends MessageNano {
        private static volatile AgentService[] _emptyArray;
        /**
         * Field 1. Empty is treated as absent.
         */
        public String id;
        /**
         * Field 2, the second and last declared field.
         */
        public String title;

        public static AgentService[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentService[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgentService() {
            clear();
        }

        /**
         * Both strings return to "", so an AgentService made by mergeFrom's loop starts with
         * nothing carried over.
         */
        public AgentService clear() {
            id = "";
            title = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentService mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        title = input.readString();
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
            // The size is the sum of two optional string entries. With both empty, nothing is
            // added to what the base class reports.
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            super.writeTo(output);
        }

        public static AgentService parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentService(), data);
        }

        public static AgentService parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentService().mergeFrom(input);
        }
    }

    /**
     * Carries a single agent number. With agentNo empty it writes nothing of its own, and decoding
     * such input leaves agentNo as "".
     */
    final class BpIdRequest extends MessageNano {
        private static volatile BpIdRequest[] _emptyArray;
        public String agentNo;

        public static BpIdRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BpIdRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BpIdRequest() {
            clear();
        }

        public BpIdRequest clear() {
            agentNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public BpIdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        agentNo = input.readString();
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
            // The number is counted only when non-empty, mirroring the check in writeTo.
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            super.writeTo(output);
        }

        public static BpIdRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BpIdRequest(), data);
        }

        public static BpIdRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BpIdRequest().mergeFrom(input);
        }
    }

    /**
     * Reports success, a message and a repeated list of BpInfo in field 3. It uses the same layout
     * as the first three fields of AgentServicesResponse.
     */
    final class BpIdResponse extends MessageNano {
        private static volatile BpIdResponse[] _emptyArray;
        public boolean success;
        public String message;
        public BpInfo[] items;

        public static BpIdResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BpIdResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BpIdResponse() {
            clear();
        }

        public BpIdResponse clear() {
            success = false;
            message = "";
            // Starts from BpInfo's shared empty array. mergeFrom replaces it with a new array
            // before adding anything, so the shared array is never written to.
            items = BpInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public BpIdResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 26: {
                        // Same counting scheme as above. Example: a fresh response receiving 4
                        // consecutive tag-26 entries builds a length-4 array and calls readTag 3
                        // times inside the loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = items == null ? 0 : items.length;
                        BpInfo[] newArray = new BpInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new BpInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new BpInfo();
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

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.success) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.success);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            // A null or empty items array adds nothing. Null entries inside it are skipped here
            // and in writeTo alike, so the computed length stays consistent with the bytes
            // written.
            if (this.items != null && this.items.length > 0) {
                for (BpInfo element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.success) {
                output.writeBool(1, this.success);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.items != null && this.items.length > 0) {
                for (BpInfo element : this.items) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static BpIdResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BpIdResponse(), data);
        }

        public static BpIdResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BpIdResponse().mergeFrom(input);
        }
    }

    /**
     * One business product of the agent.
     */
    final class BpInfo extends MessageNano {
        private static volatile BpInfo[] _emptyArray;
        /**
         * Field 1. The other five string fields follow as numbers 2 to 6.
         */
        public String bpId;
        public String bpName;
        public String bpType;
        public String remark;
        /**
         * Kept as a string with no fixed set of values enforced here. An empty value is not
         * written.
         */
        public String allowIndividualApply;
        public String groupNo;

        public static BpInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BpInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BpInfo() {
            clear();
        }

        /**
         * Resets all six strings to "". The nested elements that BpIdResponse decodes are built
         * fresh and then cleared this way.
         */
        public BpInfo clear() {
            bpId = "";
            bpName = "";
            bpType = "";
            remark = "";
            allowIndividualApply = "";
            groupNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public BpInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Labels 10 through 50 step by 8 for fields 1 to 6, so groupNo is 6 × 8 + 2 = 50.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        bpId = input.readString();
                        break;
                    }
                    case 18: {
                        bpName = input.readString();
                        break;
                    }
                    case 26: {
                        bpType = input.readString();
                        break;
                    }
                    case 34: {
                        remark = input.readString();
                        break;
                    }
                    case 42: {
                        allowIndividualApply = input.readString();
                        break;
                    }
                    case 50: {
                        groupNo = input.readString();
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
            // Adds up one entry per non-empty string. An item with only bpId "7" costs 1 + 1 + 1 =
            // 3 bytes.
            int size = super.computeSerializedSize();
            if (!this.bpId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.bpId);
            }
            if (!this.bpName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.bpName);
            }
            if (!this.bpType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.bpType);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.remark);
            }
            if (!this.allowIndividualApply.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.allowIndividualApply);
            }
            if (!this.groupNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.groupNo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.bpId.equals("")) {
                output.writeString(1, this.bpId);
            }
            if (!this.bpName.equals("")) {
                output.writeString(2, this.bpName);
            }
            if (!this.bpType.equals("")) {
                output.writeString(3, this.bpType);
            }
            if (!this.remark.equals("")) {
                output.writeString(4, this.remark);
            }
            if (!this.allowIndividualApply.equals("")) {
                output.writeString(5, this.allowIndividualApply);
            }
            if (!this.groupNo.equals("")) {
                output.writeString(6, this.groupNo);
            }
            super.writeTo(output);
        }

        public static BpInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BpInfo(), data);
        }

        public static BpInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BpInfo().mergeFrom(input);
        }
    }

    /**
     * Filters and page of the into-pieces query.
     */
    final class MpageInfoRequest extends MessageNano {
        private static volatile MpageInfoRequest[] _emptyArray;
        /**
         * Field 1, an int32 varint. Zero is not sent, so it cannot be told from absent. A negative
         * value encodes as a ten-byte varint, because int32 is sign-extended on the wire.
         */
        public int status;
        public String agentNode;
        public String hasNext;
        public String device;
        public String phone;
        public String product;
        public String createTime;
        public String endTime;
        public String statusCode;
        public String merId;
        public String agentId;
        /**
         * Field 12, tag 96 = (12 << 3) | 0. A zero page number is omitted, so the receiver sees 0
         * either way.
         */
        public int pageNo;
        /**
         * Field 13, tag 104 = (13 << 3) | 0. For example, a value of 20 costs 1 tag byte and 1
         * value byte.
         */
        public int pageSize;

        public static MpageInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MpageInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MpageInfoRequest() {
            clear();
        }

        /**
         * Both int fields go back to 0 and all strings to "". In this message that means every
         * filter is absent and no page is chosen.
         */
        public MpageInfoRequest clear() {
            status = 0;
            agentNode = "";
            hasNext = "";
            device = "";
            phone = "";
            product = "";
            createTime = "";
            endTime = "";
            statusCode = "";
            merId = "";
            agentId = "";
            pageNo = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public MpageInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Field 1 is read as an int32 varint. A value sent as a length-delimited entry
                    // would carry tag 10 and be skipped.
                    case 8: {
                        status = input.readInt32();
                        break;
                    }
                    case 18: {
                        agentNode = input.readString();
                        break;
                    }
                    case 26: {
                        hasNext = input.readString();
                        break;
                    }
                    case 34: {
                        device = input.readString();
                        break;
                    }
                    case 42: {
                        phone = input.readString();
                        break;
                    }
                    case 50: {
                        product = input.readString();
                        break;
                    }
                    case 58: {
                        createTime = input.readString();
                        break;
                    }
                    case 66: {
                        endTime = input.readString();
                        break;
                    }
                    case 74: {
                        statusCode = input.readString();
                        break;
                    }
                    case 82: {
                        merId = input.readString();
                        break;
                    }
                    case 90: {
                        agentId = input.readString();
                        break;
                    }
                    // Reads the page number. A later occurrence overwrites an earlier one, as with
                    // every scalar here.
                    case 96: {
                        pageNo = input.readInt32();
                        break;
                    }
                    case 104: {
                        pageSize = input.readInt32();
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
            // computeInt32Size counts the tag plus the varint. A status of 1 costs 2 bytes and a
            // status of 300 costs 3.
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            if (!this.agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.agentNode);
            }
            if (!this.hasNext.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.hasNext);
            }
            if (!this.device.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.device);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.phone);
            }
            if (!this.product.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.product);
            }
            if (!this.createTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.createTime);
            }
            if (!this.endTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.endTime);
            }
            if (!this.statusCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.statusCode);
            }
            if (!this.merId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.merId);
            }
            if (!this.agentId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.agentId);
            }
            // The zero checks on pageNo and pageSize must match the ones in writeTo, or the size
            // handed to the buffer disagrees with what is written.
            if (this.pageNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.pageNo);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.pageSize);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            if (!this.agentNode.equals("")) {
                output.writeString(2, this.agentNode);
            }
            if (!this.hasNext.equals("")) {
                output.writeString(3, this.hasNext);
            }
            if (!this.device.equals("")) {
                output.writeString(4, this.device);
            }
            if (!this.phone.equals("")) {
                output.writeString(5, this.phone);
            }
            if (!this.product.equals("")) {
                output.writeString(6, this.product);
            }
            if (!this.createTime.equals("")) {
                output.writeString(7, this.createTime);
            }
            if (!this.endTime.equals("")) {
                output.writeString(8, this.endTime);
            }
            if (!this.statusCode.equals("")) {
                output.writeString(9, this.statusCode);
            }
            if (!this.merId.equals("")) {
                output.writeString(10, this.merId);
            }
            if (!this.agentId.equals("")) {
                output.writeString(11, this.agentId);
            }
            // pageNo and pageSize are written last, after the eleven strings, in field-number
            // order.
            if (this.pageNo != 0) {
                output.writeInt32(12, this.pageNo);
            }
            if (this.pageSize != 0) {
                output.writeInt32(13, this.pageSize);
            }
            super.writeTo(output);
        }

        public static MpageInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MpageInfoRequest(), data);
        }

        public static MpageInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MpageInfoRequest().mergeFrom(input);
        }
    }

    /**
     * Returns a success flag (field 1), a text message under the name msg (field 2), an int32
     * total (field 3) and a repeated list of IntoQueryModel (field 4). Each field is skipped on
     * writing when it holds its default.
     */
    final class MpageInfoResponse extends MessageNano {
        private static volatile MpageInfoResponse[] _emptyArray;
        public boolean success;
        public String msg;
        /**
         * Field 3, tag 24 = (3 << 3) | 0. It is a separate count from items.length and nothing
         * here ties the two together, so a total of 0 is simply not sent.
         */
        public int total;
        public IntoQueryModel[] items;

        public static MpageInfoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MpageInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MpageInfoResponse() {
            clear();
        }

        public MpageInfoResponse clear() {
            success = false;
            msg = "";
            total = 0;
            // Starts from IntoQueryModel's shared empty array. The repeated branch copies into a
            // new array and never writes into the shared one.
            items = IntoQueryModel.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public MpageInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        msg = input.readString();
                        break;
                    }
                    case 24: {
                        total = input.readInt32();
                        break;
                    }
                    case 34: {
                        // 34 = (4 << 3) | 2. Records that arrive in one consecutive run are placed
                        // into a single new array sized by the count.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = items == null ? 0 : items.length;
                        IntoQueryModel[] newArray = new IntoQueryModel[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            // Each record is a separate instance, decoded within its own length
                            // limit by readMessage.
                            newArray[i] = new IntoQueryModel();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new IntoQueryModel();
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

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.success) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.success);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
            }
            // Example: a total of 150 needs a two-byte varint, so this field adds 1 + 2 = 3 bytes.
            if (this.total != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.total);
            }
            if (this.items != null && this.items.length > 0) {
                for (IntoQueryModel element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.success) {
                output.writeBool(1, this.success);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            if (this.total != 0) {
                output.writeInt32(3, this.total);
            }
            if (this.items != null && this.items.length > 0) {
                // Null records are skipped, matching computeSerializedSize, so the decoded array
                // has no gaps where the sender's array held nulls.
                for (IntoQueryModel element : this.items) {
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static MpageInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MpageInfoResponse(), data);
        }

        public static MpageInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MpageInfoResponse().mergeFrom(input);
        }
    }

    /**
     * One into-pieces record.
     */
    final class IntoQueryModel extends MessageNano {
        private static volatile IntoQueryModel[] _emptyArray;
        /**
         * Field 1. All eleven fields of this record are strings, numbered 1 to 11 in declaration
         * order.
         */
        public String bpId;
        public String merNo;
        public String merPhone;
        public String sn;
        public String number;
        public String name;
        public String phone;
        /**
         * Field 8. It is a string here, unlike MpageInfoRequest.status, which is an int32.
         */
        public String status;
        public String product;
        public String createTime;
        public String opinion;

        public static IntoQueryModel[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntoQueryModel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IntoQueryModel() {
            clear();
        }

        /**
         * All eleven strings become "", which is also what the writers skip.
         */
        public IntoQueryModel clear() {
            bpId = "";
            merNo = "";
            merPhone = "";
            sn = "";
            number = "";
            name = "";
            phone = "";
            status = "";
            product = "";
            createTime = "";
            opinion = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public IntoQueryModel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Labels run from 10 to 90 in steps of 8, so opinion is 11 × 8 + 2 = 90. Any other tag
            // is skipped by the default branch.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        bpId = input.readString();
                        break;
                    }
                    case 18: {
                        merNo = input.readString();
                        break;
                    }
                    case 26: {
                        merPhone = input.readString();
                        break;
                    }
                    case 34: {
                        sn = input.readString();
                        break;
                    }
                    case 42: {
                        number = input.readString();
                        break;
                    }
                    case 50: {
                        name = input.readString();
                        break;
                    }
                    case 58: {
                        phone = input.readString();
                        break;
                    }
                    case 66: {
                        status = input.readString();
                        break;
                    }
                    case 74: {
                        product = input.readString();
                        break;
                    }
                    case 82: {
                        createTime = input.readString();
                        break;
                    }
                    case 90: {
                        opinion = input.readString();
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
            // One entry is counted per non-empty string. A record with only name "Li" adds 1 + 1 +
            // 2 = 4 bytes.
            int size = super.computeSerializedSize();
            if (!this.bpId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.bpId);
            }
            if (!this.merNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.merNo);
            }
            if (!this.merPhone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.merPhone);
            }
            if (!this.sn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.sn);
            }
            if (!this.number.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.number);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.phone);
            }
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.status);
            }
            if (!this.product.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.product);
            }
            if (!this.createTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.createTime);
            }
            if (!this.opinion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.opinion);
            }
            return size;
        }

        /**
         * Emits the non-empty strings in field order. The enclosing response's writeMessage has
         * already written this record's tag and length prefix.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.bpId.equals("")) {
                output.writeString(1, this.bpId);
            }
            if (!this.merNo.equals("")) {
                output.writeString(2, this.merNo);
            }
            if (!this.merPhone.equals("")) {
                output.writeString(3, this.merPhone);
            }
            if (!this.sn.equals("")) {
                output.writeString(4, this.sn);
            }
            if (!this.number.equals("")) {
                output.writeString(5, this.number);
            }
            if (!this.name.equals("")) {
                output.writeString(6, this.name);
            }
            if (!this.phone.equals("")) {
                output.writeString(7, this.phone);
            }
            if (!this.status.equals("")) {
                output.writeString(8, this.status);
            }
            if (!this.product.equals("")) {
                output.writeString(9, this.product);
            }
            if (!this.createTime.equals("")) {
                output.writeString(10, this.createTime);
            }
            if (!this.opinion.equals("")) {
                output.writeString(11, this.opinion);
            }
            super.writeTo(output);
        }

        /**
         * Decodes one standalone record. Records inside a response are instead read through
         * MpageInfoResponse.mergeFrom.
         */
        public static IntoQueryModel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntoQueryModel(), data);
        }

        public static IntoQueryModel parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new IntoQueryModel().mergeFrom(input);
        }
    }
}
