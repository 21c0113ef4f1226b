/*
 * Defines the product-service messages: the product list, quota list, rate list and cost-share
 * list, each pairing a ResultStatus with a repeated element message, plus those element messages.
 * Every class extends protobuf nano's MessageNano. Serializing runs computeSerializedSize and then
 * writeTo; parseFrom builds a cleared instance and feeds the input to mergeFrom. In the list
 * messages, mergeFrom reads field 1 (tag 10) into the status or header object and appends each run
 * of field-2 records (tag 18) to its array. The only shared state is the per-class empty array
 * created lazily under InternalNano.LAZY_INIT_LOCK.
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
 * Messages of product.ProductApiService: the agent's products, quotas, rates and cost shares.
 */
public interface AgentProductProto {
    /**
     * Product list: status in field 1 and repeated ProductItem entries in field 2.
     */
    final class AgentProductList extends MessageNano {
        /**
         * Volatile so the unlocked read in emptyArray sees a fully built array once another thread
         * has published it.
         */
        private static volatile AgentProductList[] _emptyArray;
        public CommonProto.ResultStatus status;
        public ProductItem[] products;

        /**
         * The array is built at most once per class because of the second null check under the
         * lock. A zero-length array has no slots to change, so all callers share the one instance.
         */
        public static AgentProductList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentProductList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgentProductList() {
            // Resets every field through clear, so products starts as the empty array rather than
            // null.
            clear();
        }

        public AgentProductList clear() {
            status = null;
            // Starting from the shared empty array means mergeFrom's first run of products
            // allocates a fresh array and never writes into the shared one.
            products = ProductItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentProductList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // A present field 1 is merged into the existing status object. status
                        // stays null if the input has no field 1.
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
                        break;
                    }
                    case 18: {
                        // Counts the consecutive tag-18 records starting with the current one,
                        // then returns the input to that record's payload; the result is therefore
                        // at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = products == null ? 0 : products.length;
                        // Appends to what is already held. Worked: 0 products and a run of 2 gives
                        // a 2-slot array; the loop reads index 0 and the tag before index 1, and
                        // index 1 is read below.
                        ProductItem[] newArray = new ProductItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(products, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ProductItem();
                            input.readMessage(newArray[i]);
                            // Consumes the repeated tag 18 so the next readMessage begins at the
                            // next element's length prefix.
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new ProductItem();
                        input.readMessage(newArray[i]);
                        // If field-2 records are split by other fields, each later run is appended
                        // after the earlier ones, so order follows the input.
                        products = newArray;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped and not kept. An end-group tag makes
                        // parseUnknownField return false, which ends this message.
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
            // Must test exactly what writeTo tests, since this count sizes the output and becomes
            // the length prefix when this message is nested.
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.status);
            }
            if (this.products != null && this.products.length > 0) {
                for (ProductItem element : this.products) {
                    if (element != null) {
                        // Each non-null product adds its tag, length prefix and body; null entries
                        // add nothing, matching writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != null) {
                output.writeMessage(1, this.status);
            }
            // Elements go out in array order as separate field-2 records; null slots are skipped
            // and are lost after a round trip.
            if (this.products != null && this.products.length > 0) {
                for (ProductItem element : this.products) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static AgentProductList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException for malformed or truncated bytes.
            return MessageNano.mergeFrom(new AgentProductList(), data);
        }

        public static AgentProductList parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Stops at the end of input or at an end-group tag.
            return new AgentProductList().mergeFrom(input);
        }
    }

    /**
     * A product entry holding only productName as string field 1.
     */
    final class ProductItem extends MessageNano {
        private static volatile ProductItem[] _emptyArray;
        public String productName;

        public static ProductItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProductItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProductItem() {
            clear();
        }

        public ProductItem clear() {
            // Non-null default required: computeSerializedSize and writeTo call equals on
            // productName.
            productName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public ProductItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is field 1 with wire type 2; a repeated field 1 keeps the last
                        // value.
                        productName = input.readString();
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
            // Worked size: "POS" costs 1 tag byte + 1 length byte + 3 bytes = 5, and "" costs
            // nothing.
            if (!this.productName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.productName);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.productName.equals("")) {
                output.writeString(1, this.productName);
            }
            super.writeTo(output);
        }

        public static ProductItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProductItem(), data);
        }

        public static ProductItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ProductItem().mergeFrom(input);
        }
    }

    /**
     * Quota list. Its field 1 is named header but has the same ResultStatus type and number as
     * status in the other lists, so the wire layout of all these lists is identical.
     */
    final class AgentQuotaList extends MessageNano {
        private static volatile AgentQuotaList[] _emptyArray;
        public CommonProto.ResultStatus header;
        public AgentQuota[] items;

        public static AgentQuotaList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentQuotaList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgentQuotaList() {
            clear();
        }

        public AgentQuotaList clear() {
            header = null;
            // Never null after clear; mergeFrom only replaces it with a new array.
            items = AgentQuota.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentQuotaList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // The header object is created on the first field-1 record and reused for
                        // later ones, which merge into it.
                        if (header == null) {
                            header = new CommonProto.ResultStatus();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        // Existing items are copied to the front and the run is appended. Worked:
                        // 3 held and a run of 1 gives 4 slots; the loop does not run because i = 3
                        // = 4 - 1, and only the single read below fills index 3.
                        AgentQuota[] newArray = new AgentQuota[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AgentQuota();
                            input.readMessage(newArray[i]);
                            // Consumes the tag 18 in front of the next element of the run.
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new AgentQuota();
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
            // Keep these conditions matched with writeTo.
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.items != null && this.items.length > 0) {
                for (AgentQuota element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            // Null elements are skipped both here and in computeSerializedSize, so the size and
            // the bytes agree.
            if (this.items != null && this.items.length > 0) {
                for (AgentQuota element : this.items) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static AgentQuotaList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentQuotaList(), data);
        }

        public static AgentQuotaList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentQuotaList().mergeFrom(input);
        }
    }

    /**
     * One quota row: ten strings, fields 1 to 10 in declaration order, all length-delimited.
     */
    final class AgentQuota extends MessageNano {
        private static volatile AgentQuota[] _emptyArray;
        public String id;
        public String serviceId;
        public String serviceName;
        public String serviceTime;
        public String cardType;
        public String minAmount;
        public String dayAmount;
        /**
         * The amounts are kept as text; nothing in this class parses or checks them.
         */
        public String countAmount;
        public String dayCardAmount;
        /**
         * Field 10. The name is used as written, and only the field number matters on the wire.
         */
        public String dayCardConut;

        public static AgentQuota[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentQuota[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgentQuota() {
            clear();
        }

        public AgentQuota clear() {
            // Every string starts as "", so the equals checks in writeTo and computeSerializedSize
            // never see null unless a caller assigns it.
            id = "";
            serviceId = "";
            serviceName = "";
            serviceTime = "";
            cardType = "";
            minAmount = "";
            dayAmount = "";
            countAmount = "";
            dayCardAmount = "";
            dayCardConut = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentQuota mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tags run 10, 18, … 82 in steps of 8, each (n << 3) | 2 for field n; for
                        // example 82 is field 10.
                        id = input.readString();
                        break;
                    }
                    case 18: {
                        serviceId = input.readString();
                        break;
                    }
                    case 26: {
                        serviceName = input.readString();
                        break;
                    }
                    case 34: {
                        serviceTime = input.readString();
                        break;
                    }
                    case 42: {
                        cardType = input.readString();
                        break;
                    }
                    case 50: {
                        minAmount = input.readString();
                        break;
                    }
                    case 58: {
                        dayAmount = input.readString();
                        break;
                    }
                    case 66: {
                        countAmount = input.readString();
                        break;
                    }
                    case 74: {
                        dayCardAmount = input.readString();
                        break;
                    }
                    case 82: {
                        dayCardConut = input.readString();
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
            // Empty strings are left out of both the size and the bytes, so an all-empty quota
            // serializes to zero bytes.
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (!this.serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.serviceTime);
            }
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.cardType);
            }
            if (!this.minAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.minAmount);
            }
            if (!this.dayAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.dayAmount);
            }
            if (!this.countAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.countAmount);
            }
            if (!this.dayCardAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.dayCardAmount);
            }
            if (!this.dayCardConut.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.dayCardConut);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field order 1 to 10; mergeFrom reads them in any order.
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (!this.serviceId.equals("")) {
                output.writeString(2, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                output.writeString(3, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                output.writeString(4, this.serviceTime);
            }
            if (!this.cardType.equals("")) {
                output.writeString(5, this.cardType);
            }
            if (!this.minAmount.equals("")) {
                output.writeString(6, this.minAmount);
            }
            if (!this.dayAmount.equals("")) {
                output.writeString(7, this.dayAmount);
            }
            if (!this.countAmount.equals("")) {
                output.writeString(8, this.countAmount);
            }
            if (!this.dayCardAmount.equals("")) {
                output.writeString(9, this.dayCardAmount);
            }
            if (!this.dayCardConut.equals("")) {
                output.writeString(10, this.dayCardConut);
            }
            super.writeTo(output);
        }

        public static AgentQuota parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses one quota row from its own bytes, without the list's tag and length prefix.
            return MessageNano.mergeFrom(new AgentQuota(), data);
        }

        public static AgentQuota parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentQuota().mergeFrom(input);
        }
    }

    /**
     * Rate list: header in field 1 and repeated AgentRate entries in field 2, read and written the
     * same way as the quota list.
     */
    final class AgentRateList extends MessageNano {
        private static volatile AgentRateList[] _emptyArray;
        public CommonProto.ResultStatus header;
        public AgentRate[] items;

        public static AgentRateList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentRateList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgentRateList() {
            clear();
        }

        public AgentRateList clear() {
            header = null;
            // Shared empty array as the starting value, replaced by a new array on the first
            // field-2 run.
            items = AgentRate.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentRateList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Creates header once and merges later field-1 records into it.
                        if (header == null) {
                            header = new CommonProto.ResultStatus();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // New elements are appended after any already held; the array size is held
                        // count plus run length.
                        int i = items == null ? 0 : items.length;
                        AgentRate[] newArray = new AgentRate[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AgentRate();
                            input.readMessage(newArray[i]);
                            // Consumes the tag 18 in front of the next element of the run.
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new AgentRate();
                        input.readMessage(newArray[i]);
                        // The existing header is kept; only items is replaced by the grown array.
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
            // Must match writeTo's conditions so the length prefix of a nested list agrees with
            // its body.
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.items != null && this.items.length > 0) {
                for (AgentRate element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            // One field-2 record per non-null rate, in array order.
            if (this.items != null && this.items.length > 0) {
                for (AgentRate element : this.items) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static AgentRateList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentRateList(), data);
        }

        public static AgentRateList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentRateList().mergeFrom(input);
        }
    }

    /**
     * One rate row: seven strings, fields 1 to 7, with id here a string in field 1. In AgentShare
     * the id field is an int32 with tag 8, so the two types are not interchangeable on the wire.
     */
    final class AgentRate extends MessageNano {
        private static volatile AgentRate[] _emptyArray;
        public String id;
        public String agentId;
        public String serviceId;
        public String serviceName;
        public String cardType;
        /**
         * Kept as text; nothing here parses it as a time.
         */
        public String tradeTime;
        public String inCome;

        public static AgentRate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentRate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgentRate() {
            clear();
        }

        public AgentRate clear() {
            id = "";
            // Each string is reset to "", which the equals checks during serialization require.
            agentId = "";
            serviceId = "";
            serviceName = "";
            cardType = "";
            tradeTime = "";
            inCome = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentRate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tags 10 to 58 in steps of 8 are fields 1 to 7 in declaration order; for
                        // example 58 is inCome as field 7.
                        id = input.readString();
                        break;
                    }
                    case 18: {
                        agentId = input.readString();
                        break;
                    }
                    case 26: {
                        serviceId = input.readString();
                        break;
                    }
                    case 34: {
                        serviceName = input.readString();
                        break;
                    }
                    case 42: {
                        cardType = input.readString();
                        break;
                    }
                    case 50: {
                        tradeTime = input.readString();
                        break;
                    }
                    case 58: {
                        inCome = input.readString();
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
            // Worked size: an agentId of 6 ASCII characters costs 1 + 1 + 6 = 8 bytes; empty
            // strings add nothing.
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (!this.agentId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.agentId);
            }
            if (!this.serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.serviceName);
            }
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.cardType);
            }
            if (!this.tradeTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.tradeTime);
            }
            if (!this.inCome.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.inCome);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in ascending field number; the same conditions as computeSerializedSize.
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (!this.agentId.equals("")) {
                output.writeString(2, this.agentId);
            }
            if (!this.serviceId.equals("")) {
                output.writeString(3, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                output.writeString(4, this.serviceName);
            }
            if (!this.cardType.equals("")) {
                output.writeString(5, this.cardType);
            }
            if (!this.tradeTime.equals("")) {
                output.writeString(6, this.tradeTime);
            }
            if (!this.inCome.equals("")) {
                output.writeString(7, this.inCome);
            }
            super.writeTo(output);
        }

        public static AgentRate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentRate(), data);
        }

        public static AgentRate parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentRate().mergeFrom(input);
        }
    }

    /**
     * Cost-share list: status in field 1 and repeated AgentShare entries in field 2.
     */
    final class AgentShareApiList extends MessageNano {
        private static volatile AgentShareApiList[] _emptyArray;
        public CommonProto.ResultStatus status;
        public AgentShare[] shares;

        public static AgentShareApiList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentShareApiList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgentShareApiList() {
            clear();
        }

        public AgentShareApiList clear() {
            status = null;
            // Starts as the shared empty array and is only ever replaced, never written into.
            shares = AgentShare.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentShareApiList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // A missing field 1 leaves status null after parsing.
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = shares == null ? 0 : shares.length;
                        // Grows by the run length. Worked: 1 share held and a run of 2 gives 3
                        // slots; the loop reads index 1 and the following tag, then index 2 is
                        // read below.
                        AgentShare[] newArray = new AgentShare[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(shares, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AgentShare();
                            input.readMessage(newArray[i]);
                            // Consumes the tag 18 in front of the next element of the run.
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new AgentShare();
                        input.readMessage(newArray[i]);
                        shares = newArray;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped; an end-group tag ends this message.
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
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.status);
            }
            // Null slots add nothing, matching writeTo's skip.
            if (this.shares != null && this.shares.length > 0) {
                for (AgentShare element : this.shares) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != null) {
                output.writeMessage(1, this.status);
            }
            // Writes each non-null share as its own field-2 record, in array order.
            if (this.shares != null && this.shares.length > 0) {
                for (AgentShare element : this.shares) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static AgentShareApiList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException on malformed bytes.
            return MessageNano.mergeFrom(new AgentShareApiList(), data);
        }

        public static AgentShareApiList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentShareApiList().mergeFrom(input);
        }
    }

    /**
     * One cost share of an agent; also the request of saveAgentShare.
     */
    final class AgentShare extends MessageNano {
        private static volatile AgentShare[] _emptyArray;
        /**
         * int32 field 1 sent as a varint. 0 is the default and is not written, so an id of 0 is
         * absent on the wire.
         */
        public int id;
        public String agentId;
        public String serviceId;
        public String serviceName;
        /**
         * serviceType is field 5, which shifts cardType, tradeTime and inCome to fields 6 to 8. In
         * AgentRate those three are fields 5 to 7.
         */
        public String serviceType;
        public String cardType;
        public String tradeTime;
        public String inCome;

        public static AgentShare[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentShare[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgentShare() {
            clear();
        }

        public AgentShare clear() {
            // 0 and "" are the defaults, which writeTo omits. The strings must also be non-null
            // for the equals checks.
            id = 0;
            agentId = "";
            serviceId = "";
            serviceName = "";
            serviceType = "";
            cardType = "";
            tradeTime = "";
            inCome = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentShare mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 = (1 << 3) | 0: field 1 as a varint, unlike the length-delimited tag
                    // 10 used for id in AgentRate.
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 18: {
                        agentId = input.readString();
                        break;
                    }
                    // Tags 18 to 66 in steps of 8 are the string fields 2 to 8; for example 66 is
                    // inCome as field 8.
                    case 26: {
                        serviceId = input.readString();
                        break;
                    }
                    case 34: {
                        serviceName = input.readString();
                        break;
                    }
                    case 42: {
                        serviceType = input.readString();
                        break;
                    }
                    case 50: {
                        cardType = input.readString();
                        break;
                    }
                    case 58: {
                        tradeTime = input.readString();
                        break;
                    }
                    case 66: {
                        inCome = input.readString();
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
            // Worked size: id 5 costs 1 tag byte + 1 varint byte = 2, and id -1 costs 1 + 10 = 11
            // because a negative int32 is sign-extended.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (!this.agentId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.agentId);
            }
            if (!this.serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.serviceName);
            }
            if (!this.serviceType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.serviceType);
            }
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.cardType);
            }
            if (!this.tradeTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.tradeTime);
            }
            if (!this.inCome.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.inCome);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written first as field 1, then the strings in field order; each is skipped when it
            // holds its default.
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.agentId.equals("")) {
                output.writeString(2, this.agentId);
            }
            if (!this.serviceId.equals("")) {
                output.writeString(3, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                output.writeString(4, this.serviceName);
            }
            if (!this.serviceType.equals("")) {
                output.writeString(5, this.serviceType);
            }
            if (!this.cardType.equals("")) {
                output.writeString(6, this.cardType);
            }
            if (!this.tradeTime.equals("")) {
                output.writeString(7, this.tradeTime);
            }
            if (!this.inCome.equals("")) {
                output.writeString(8, this.inCome);
            }
            super.writeTo(output);
        }

        public static AgentShare parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses a single share from its own bytes, such as a message sent on its own rather
            // than inside a list.
            return MessageNano.mergeFrom(new AgentShare(), data);
        }

        public static AgentShare parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until the end of input or an end-group tag.
            return new AgentShare().mergeFrom(input);
        }
    }
}
