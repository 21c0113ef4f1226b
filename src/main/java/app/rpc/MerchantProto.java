/*
 * Maps the onboarding requests, responses and nested records onto protobuf nano messages. Each
 * class has public fields, a clear that resets them, writeTo and computeSerializedSize that emit
 * and measure only non-default fields, and a mergeFrom that reads tags back into fields. Records
 * nest: AddMerchantRequest carries lists of MerFile, QueryLimitInfo, RateInfo2, PaperItem and
 * ServiceInfo, responses pair lists with a CommonProto.ResultStatus, and MccItem nests lists of
 * itself. Sizing must precede writing, because nested length prefixes come from cached sizes.
 * Unknown fields are skipped and not kept.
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
 * Messages of grpc.MerAddService: merchant onboarding (products, services, MCC codes, settlement
 * banks, base-info and ID checks, the submitted merchant and its records).
 */
public interface MerchantProto {
    /**
     * Request carrying a merchant entry record, its attached files, and agent, phone and user
     * numbers. Wire fields 1 to 5 follow declaration order; files is the only repeated field and
     * merchantInfo the only nested one.
     */
    final class AddAcqMerInfoRequest extends MessageNano {
        private static volatile AddAcqMerInfoRequest[] _emptyArray;
        public String agentNo;
        /**
         * Field 2, repeated. clear sets the shared empty array, and mergeFrom, writeTo and
         * computeSerializedSize also tolerate null.
         */
        public FileItem[] files;
        /**
         * Field 3; null until assigned or parsed, and a null value is left off the wire.
         */
        public MerchantEntryInfo merchantInfo;
        public String phone;
        public String userNo;

        /**
         * Returns one shared zero-length array, allocated on the first call under
         * InternalNano.LAZY_INIT_LOCK; the volatile field lets the unlocked first check see a
         * fully built array.
         */
        public static AddAcqMerInfoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddAcqMerInfoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AddAcqMerInfoRequest() {
            clear();
        }

        /**
         * files gets the shared empty array instead of null, and cachedSize -1 makes sure a size
         * measured before the reset is not reused.
         */
        public AddAcqMerInfoRequest clear() {
            agentNo = "";
            files = FileItem.emptyArray();
            merchantInfo = null;
            phone = "";
            userNo = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Reads tags until the input is exhausted. Strings are assigned directly, while files and
         * merchantInfo are appended to or merged into, so parsing into a filled message keeps
         * earlier files.
         */
        @Override
        public AddAcqMerInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag means no bytes remain before the current limit, the normal end of
                    // a message or nested message.
                    case 0:
                        return this;
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. getRepeatedFieldArrayLength counts this
                    // tag plus identical tags directly after it, then rewinds. Example: files
                    // holds 2 items and 3 consecutive tag-18 entries arrive, so arrayLength is 3
                    // and newArray has 5 slots. The loop fills slots 2 and 3, consuming the next
                    // tag after each, and slot 4 is read last.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = files == null ? 0 : files.length;
                        FileItem[] newArray = new FileItem[i + arrayLength];
                        if (i != 0) {
                            // Earlier items are kept in front, so file entries separated by other
                            // fields in the stream are appended in arrival order across several
                            // passes.
                            System.arraycopy(files, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FileItem();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag-18 that the count already saw, leaving the
                            // input at the next element's length prefix.
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new FileItem();
                        input.readMessage(newArray[i]);
                        files = newArray;
                        break;
                    }
                    // An existing merchantInfo is merged into rather than replaced, so a second
                    // field-3 occurrence overwrites only the fields it carries.
                    case 26: {
                        if (merchantInfo == null) {
                            merchantInfo = new MerchantEntryInfo();
                        }
                        input.readMessage(merchantInfo);
                        break;
                    }
                    case 34: {
                        phone = input.readString();
                        break;
                    }
                    case 42: {
                        userNo = input.readString();
                        break;
                    }
                    // Any other tag, including a known field number with an unexpected wire type,
                    // is skipped and discarded. False from parseUnknownField means an end-group
                    // tag, which ends the merge.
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
         * Sums the encoded size of each field writeTo will emit, under identical conditions; the
         * parent's length prefix for this message comes from this total. Example: agentNo "A1"
         * alone gives 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            if (this.files != null && this.files.length > 0) {
                // Null slots are skipped here and in writeTo alike, so the size matches the bytes
                // written.
                for (FileItem element : this.files) {
                    if (element != null) {
                        // Each element adds its own tag, varint length and body;
                        // computeMessageSize also caches the element's size, which writeTo reads
                        // back.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.merchantInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.merchantInfo);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.phone);
            }
            if (!this.userNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.userNo);
            }
            return size;
        }

        /**
         * Writes non-default fields in ascending field order. Nested length prefixes come from
         * sizes cached by the last computeSerializedSize, so the message must be sized first and
         * left unchanged until written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            if (this.files != null && this.files.length > 0) {
                for (FileItem element : this.files) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.merchantInfo != null) {
                output.writeMessage(3, this.merchantInfo);
            }
            if (!this.phone.equals("")) {
                output.writeString(4, this.phone);
            }
            if (!this.userNo.equals("")) {
                output.writeString(5, this.userNo);
            }
            // Lets the base class add its part last, matching super.computeSerializedSize at the
            // start of sizing.
            super.writeTo(output);
        }

        /**
         * Parses a complete byte array; truncated or malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static AddAcqMerInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddAcqMerInfoRequest(), data);
        }

        /**
         * Builds a fresh message from the stream's current position up to its end or active limit.
         */
        public static AddAcqMerInfoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AddAcqMerInfoRequest().mergeFrom(input);
        }
    }

    /**
     * One attached file: raw bytes in field 1 and six descriptive strings in fields 2 to 7. It is
     * the element type of the repeated files fields in AddAcqMerInfoRequest and MerchantResponse.
     */
    final class FileItem extends MessageNano {
        private static volatile FileItem[] _emptyArray;
        /**
         * Field 1, length-delimited bytes. It defaults to WireFormatNano.EMPTY_BYTES, and any
         * zero-length array is treated as absent.
         */
        public byte[] content;
        public String fieldName;
        public String fileName;
        public String itemId;
        public String photo;
        public String remark;
        public String tipName;

        /**
         * Supplies the default for files in both request and response, so those fields start out
         * sharing this one empty array.
         */
        public static FileItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FileItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FileItem() {
            clear();
        }

        /**
         * content goes back to EMPTY_BYTES and every string to "", so sizing and writing can
         * compare without null checks.
         */
        public FileItem clear() {
            content = WireFormatNano.EMPTY_BYTES;
            fieldName = "";
            fileName = "";
            itemId = "";
            photo = "";
            remark = "";
            tipName = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 58 step by 8 because field n is encoded as n << 3 | 2; tipName, field 7,
         * arrives as 58.
         */
        @Override
        public FileItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A later tag 10 replaces the earlier content; bytes are not concatenated.
                    case 10: {
                        content = input.readBytes();
                        break;
                    }
                    case 18: {
                        fieldName = input.readString();
                        break;
                    }
                    case 26: {
                        fileName = input.readString();
                        break;
                    }
                    case 34: {
                        itemId = input.readString();
                        break;
                    }
                    case 42: {
                        photo = input.readString();
                        break;
                    }
                    case 50: {
                        remark = input.readString();
                        break;
                    }
                    case 58: {
                        tipName = input.readString();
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
         * Arrays.equals compares by value, so any zero-length content counts as empty, not only
         * the shared instance. Example: 300 bytes of content cost 1 tag byte, 2 varint length
         * bytes and 300 data bytes, 303 in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!java.util.Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.content);
            }
            if (!this.fieldName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.fieldName);
            }
            if (!this.fileName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.fileName);
            }
            if (!this.itemId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.itemId);
            }
            if (!this.photo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.photo);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.remark);
            }
            if (!this.tipName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.tipName);
            }
            return size;
        }

        /**
         * Uses the same value comparison for content as sizing, so the cached size and the bytes
         * written agree.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!java.util.Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.content);
            }
            if (!this.fieldName.equals("")) {
                output.writeString(2, this.fieldName);
            }
            if (!this.fileName.equals("")) {
                output.writeString(3, this.fileName);
            }
            if (!this.itemId.equals("")) {
                output.writeString(4, this.itemId);
            }
            if (!this.photo.equals("")) {
                output.writeString(5, this.photo);
            }
            if (!this.remark.equals("")) {
                output.writeString(6, this.remark);
            }
            if (!this.tipName.equals("")) {
                output.writeString(7, this.tipName);
            }
            super.writeTo(output);
        }

        /**
         * Parses one FileItem from a complete array, outside any parent message.
         */
        public static FileItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FileItem(), data);
        }

        /**
         * Reads one FileItem from the stream's position up to its end or limit.
         */
        public static FileItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FileItem().mergeFrom(input);
        }
    }

    /**
     * Full merchant submission: agent, merchant and settlement data, identifiers, and five
     * repeated lists. Wire fields 1 to 13 follow declaration order, so tags run 10, 18, 26 and so
     * on up to 106.
     */
    final class AddMerchantRequest extends MessageNano {
        private static volatile AddMerchantRequest[] _emptyArray;
        /**
         * Field 1, nested; null unless set or parsed.
         */
        public AgentInfo agentInfo;
        public String agentNo;
        /**
         * Field 3, repeated MerFile; starts as the shared empty array.
         */
        public MerFile[] merFiles;
        public MerInfo merInfo;
        /**
         * Field 5, repeated QueryLimitInfo.
         */
        public QueryLimitInfo[] merQuotas;
        /**
         * Field 6, repeated RateInfo2.
         */
        public RateInfo2[] merServiceRates;
        public String oneAgentNo;
        /**
         * Field 8, repeated PaperItem.
         */
        public PaperItem[] requireItems;
        /**
         * Field 9, repeated ServiceInfo.
         */
        public ServiceInfo[] serviceInfos;
        /**
         * Field 10. SettleInfo declares no fields, so a non-null value still writes tag 82
         * followed by a zero length, 2 bytes.
         */
        public SettleInfo settleInfo;
        public String sn;
        public String teamId;
        public String userId;

        /**
         * Lazily builds the shared zero-length array of this type under the library's lock.
         */
        public static AddMerchantRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddMerchantRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AddMerchantRequest() {
            clear();
        }

        /**
         * Repeated fields get their element types' shared empty arrays and nested fields null, so
         * clearing allocates nothing.
         */
        public AddMerchantRequest clear() {
            agentInfo = null;
            agentNo = "";
            merFiles = MerFile.emptyArray();
            merInfo = null;
            merQuotas = QueryLimitInfo.emptyArray();
            merServiceRates = RateInfo2.emptyArray();
            oneAgentNo = "";
            requireItems = PaperItem.emptyArray();
            serviceInfos = ServiceInfo.emptyArray();
            settleInfo = null;
            sn = "";
            teamId = "";
            userId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Handles five repeated fields with the same count, copy and append pattern, and three
         * nested fields by merging into an existing instance; plain strings take the last value
         * seen.
         */
        @Override
        public AddMerchantRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Creates agentInfo on first sight; later field-1 occurrences merge into
                        // it.
                        if (agentInfo == null) {
                            agentInfo = new AgentInfo();
                        }
                        input.readMessage(agentInfo);
                        break;
                    }
                    case 18: {
                        agentNo = input.readString();
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3. merFiles grows by the number of consecutive tag-26
                        // entries counted here, with earlier files kept in front.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = merFiles == null ? 0 : merFiles.length;
                        MerFile[] newArray = new MerFile[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(merFiles, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MerFile();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new MerFile();
                        input.readMessage(newArray[i]);
                        merFiles = newArray;
                        break;
                    }
                    case 34: {
                        if (merInfo == null) {
                            merInfo = new MerInfo();
                        }
                        input.readMessage(merInfo);
                        break;
                    }
                    case 42: {
                        // Tag 42 is field 5; quotas are appended after any already present.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = merQuotas == null ? 0 : merQuotas.length;
                        QueryLimitInfo[] newArray = new QueryLimitInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(merQuotas, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new QueryLimitInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new QueryLimitInfo();
                        input.readMessage(newArray[i]);
                        merQuotas = newArray;
                        break;
                    }
                    case 50: {
                        // Tag 50 is field 6, read as RateInfo2 elements.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = merServiceRates == null ? 0 : merServiceRates.length;
                        RateInfo2[] newArray = new RateInfo2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(merServiceRates, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RateInfo2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new RateInfo2();
                        input.readMessage(newArray[i]);
                        merServiceRates = newArray;
                        break;
                    }
                    case 58: {
                        oneAgentNo = input.readString();
                        break;
                    }
                    case 66: {
                        // Tag 66 is field 8, read as PaperItem elements.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = requireItems == null ? 0 : requireItems.length;
                        PaperItem[] newArray = new PaperItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(requireItems, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PaperItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new PaperItem();
                        input.readMessage(newArray[i]);
                        requireItems = newArray;
                        break;
                    }
                    case 74: {
                        // Tag 74 is field 9, read as ServiceInfo elements.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = serviceInfos == null ? 0 : serviceInfos.length;
                        ServiceInfo[] newArray = new ServiceInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(serviceInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ServiceInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new ServiceInfo();
                        input.readMessage(newArray[i]);
                        serviceInfos = newArray;
                        break;
                    }
                    // Field 10 merges into an existing settleInfo. Its mergeFrom skips every tag,
                    // so only the presence of the field survives.
                    case 82: {
                        if (settleInfo == null) {
                            settleInfo = new SettleInfo();
                        }
                        input.readMessage(settleInfo);
                        break;
                    }
                    case 90: {
                        sn = input.readString();
                        break;
                    }
                    case 98: {
                        teamId = input.readString();
                        break;
                    }
                    // Tag 106 is field 13 (13 << 3 | 2); still a one-byte tag, being below 128.
                    case 106: {
                        userId = input.readString();
                        break;
                    }
                    // Unrecognised tags are skipped and lost, so re-sending a parsed request drops
                    // them.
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
         * There is no shared prefix for a list: each repeated element adds its own tag and length.
         * Example: two MerFile entries of 10 bytes each add 2 × (1 + 1 + 10) = 24 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.agentInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.agentInfo);
            }
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.agentNo);
            }
            if (this.merFiles != null && this.merFiles.length > 0) {
                for (MerFile element : this.merFiles) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.merInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.merInfo);
            }
            if (this.merQuotas != null && this.merQuotas.length > 0) {
                for (QueryLimitInfo element : this.merQuotas) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (this.merServiceRates != null && this.merServiceRates.length > 0) {
                for (RateInfo2 element : this.merServiceRates) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (!this.oneAgentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.oneAgentNo);
            }
            if (this.requireItems != null && this.requireItems.length > 0) {
                for (PaperItem element : this.requireItems) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (this.serviceInfos != null && this.serviceInfos.length > 0) {
                for (ServiceInfo element : this.serviceInfos) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            // A present but empty SettleInfo still counts 2 bytes here, matching writeTo.
            if (this.settleInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.settleInfo);
            }
            if (!this.sn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.sn);
            }
            if (!this.teamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.teamId);
            }
            if (!this.userId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.userId);
            }
            return size;
        }

        /**
         * Emits fields 1 to 13 in order, writing each list as back-to-back entries with the same
         * tag, the layout that getRepeatedFieldArrayLength counts when reading.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.agentInfo != null) {
                output.writeMessage(1, this.agentInfo);
            }
            if (!this.agentNo.equals("")) {
                output.writeString(2, this.agentNo);
            }
            if (this.merFiles != null && this.merFiles.length > 0) {
                for (MerFile element : this.merFiles) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.merInfo != null) {
                output.writeMessage(4, this.merInfo);
            }
            if (this.merQuotas != null && this.merQuotas.length > 0) {
                for (QueryLimitInfo element : this.merQuotas) {
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.merServiceRates != null && this.merServiceRates.length > 0) {
                for (RateInfo2 element : this.merServiceRates) {
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (!this.oneAgentNo.equals("")) {
                output.writeString(7, this.oneAgentNo);
            }
            if (this.requireItems != null && this.requireItems.length > 0) {
                for (PaperItem element : this.requireItems) {
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (this.serviceInfos != null && this.serviceInfos.length > 0) {
                for (ServiceInfo element : this.serviceInfos) {
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (this.settleInfo != null) {
                output.writeMessage(10, this.settleInfo);
            }
            if (!this.sn.equals("")) {
                output.writeString(11, this.sn);
            }
            if (!this.teamId.equals("")) {
                output.writeString(12, this.teamId);
            }
            if (!this.userId.equals("")) {
                output.writeString(13, this.userId);
            }
            super.writeTo(output);
        }

        /**
         * Parses a whole submission from a byte array; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static AddMerchantRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddMerchantRequest(), data);
        }

        /**
         * Reads a submission from the stream's current position to its end or limit.
         */
        public static AddMerchantRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AddMerchantRequest().mergeFrom(input);
        }
    }

    /**
     * Fifteen limit strings in fields 1 to 15, used as merQuotas in AddMerchantRequest and quotas
     * in DataQueryResponse. Amounts travel as text; nothing here parses or checks them.
     */
    final class QueryLimitInfo extends MessageNano {
        private static volatile QueryLimitInfo[] _emptyArray;
        public String cardType;
        public String countAmount;
        public String dayAmount;
        public String dayCardAmount;
        public String dayCardCount;
        public String dayCardMax;
        public String dayCardMaxCount;
        public String id;
        public String minAmount;
        public String serviceName;
        public String serviceTime;
        public String singleCountAmount;
        public String singleDayMax;
        public String singleMax;
        public String singleMin;

        /**
         * Supplies the default for both list fields of this type.
         */
        public static QueryLimitInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryLimitInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryLimitInfo() {
            clear();
        }

        /**
         * Resets all fifteen strings to "" and invalidates the cached size.
         */
        public QueryLimitInfo clear() {
            cardType = "";
            countAmount = "";
            dayAmount = "";
            dayCardAmount = "";
            dayCardCount = "";
            dayCardMax = "";
            dayCardMaxCount = "";
            id = "";
            minAmount = "";
            serviceName = "";
            serviceTime = "";
            singleCountAmount = "";
            singleDayMax = "";
            singleMax = "";
            singleMin = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Field n maps to tag 8n + 2. The last one, singleMin at field 15, is tag 122, within the
         * range that fits a one-byte tag.
         */
        @Override
        public QueryLimitInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Each case overwrites its field, so a duplicated tag keeps the last
                        // value.
                        cardType = input.readString();
                        break;
                    }
                    case 18: {
                        countAmount = input.readString();
                        break;
                    }
                    case 26: {
                        dayAmount = input.readString();
                        break;
                    }
                    case 34: {
                        dayCardAmount = input.readString();
                        break;
                    }
                    case 42: {
                        dayCardCount = input.readString();
                        break;
                    }
                    case 50: {
                        dayCardMax = input.readString();
                        break;
                    }
                    case 58: {
                        dayCardMaxCount = input.readString();
                        break;
                    }
                    case 66: {
                        id = input.readString();
                        break;
                    }
                    case 74: {
                        minAmount = input.readString();
                        break;
                    }
                    case 82: {
                        serviceName = input.readString();
                        break;
                    }
                    case 90: {
                        serviceTime = input.readString();
                        break;
                    }
                    case 98: {
                        singleCountAmount = input.readString();
                        break;
                    }
                    case 106: {
                        singleDayMax = input.readString();
                        break;
                    }
                    case 114: {
                        singleMax = input.readString();
                        break;
                    }
                    case 122: {
                        singleMin = input.readString();
                        break;
                    }
                    // Skips and discards tags outside 10 to 122 or with another wire type.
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
         * Example: only cardType "1" and singleMin "0.5" set gives (1 + 1 + 1) + (1 + 1 + 3) = 8
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.cardType);
            }
            if (!this.countAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.countAmount);
            }
            if (!this.dayAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.dayAmount);
            }
            if (!this.dayCardAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.dayCardAmount);
            }
            if (!this.dayCardCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.dayCardCount);
            }
            if (!this.dayCardMax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.dayCardMax);
            }
            if (!this.dayCardMaxCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.dayCardMaxCount);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.id);
            }
            if (!this.minAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.minAmount);
            }
            if (!this.serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.serviceTime);
            }
            if (!this.singleCountAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.singleCountAmount);
            }
            if (!this.singleDayMax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.singleDayMax);
            }
            if (!this.singleMax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.singleMax);
            }
            if (!this.singleMin.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.singleMin);
            }
            return size;
        }

        /**
         * Writes each non-empty string under its field number in ascending order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.cardType.equals("")) {
                output.writeString(1, this.cardType);
            }
            if (!this.countAmount.equals("")) {
                output.writeString(2, this.countAmount);
            }
            if (!this.dayAmount.equals("")) {
                output.writeString(3, this.dayAmount);
            }
            if (!this.dayCardAmount.equals("")) {
                output.writeString(4, this.dayCardAmount);
            }
            if (!this.dayCardCount.equals("")) {
                output.writeString(5, this.dayCardCount);
            }
            if (!this.dayCardMax.equals("")) {
                output.writeString(6, this.dayCardMax);
            }
            if (!this.dayCardMaxCount.equals("")) {
                output.writeString(7, this.dayCardMaxCount);
            }
            if (!this.id.equals("")) {
                output.writeString(8, this.id);
            }
            if (!this.minAmount.equals("")) {
                output.writeString(9, this.minAmount);
            }
            if (!this.serviceName.equals("")) {
                output.writeString(10, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                output.writeString(11, this.serviceTime);
            }
            if (!this.singleCountAmount.equals("")) {
                output.writeString(12, this.singleCountAmount);
            }
            if (!this.singleDayMax.equals("")) {
                output.writeString(13, this.singleDayMax);
            }
            if (!this.singleMax.equals("")) {
                output.writeString(14, this.singleMax);
            }
            if (!this.singleMin.equals("")) {
                output.writeString(15, this.singleMin);
            }
            super.writeTo(output);
        }

        /**
         * Parses one QueryLimitInfo from a complete array.
         */
        public static QueryLimitInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryLimitInfo(), data);
        }

        /**
         * Reads one QueryLimitInfo from the stream up to its end or limit.
         */
        public static QueryLimitInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryLimitInfo().mergeFrom(input);
        }
    }

    /**
     * Two strings, agentName as field 1 and proId as field 2, carried as field 1 of
     * AddMerchantRequest.
     */
    final class AgentInfo extends MessageNano {
        private static volatile AgentInfo[] _emptyArray;
        public String agentName;
        public String proId;

        /**
         * Shared empty array of this type, built once under the library lock.
         */
        public static AgentInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgentInfo() {
            clear();
        }

        /**
         * Blanks both strings; a cleared AgentInfo serializes to zero bytes, though the parent
         * still writes its tag and a zero length if it holds it.
         */
        public AgentInfo clear() {
            agentName = "";
            proId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 fills agentName and tag 18 fills proId; other tags are skipped.
         */
        @Override
        public AgentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        agentName = input.readString();
                        break;
                    }
                    case 18: {
                        proId = input.readString();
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
         * Example: agentName of 6 ASCII characters and an empty proId give 1 + 1 + 6 = 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentName);
            }
            if (!this.proId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.proId);
            }
            return size;
        }

        /**
         * Writes field 1 before field 2, each only when non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentName.equals("")) {
                output.writeString(1, this.agentName);
            }
            if (!this.proId.equals("")) {
                output.writeString(2, this.proId);
            }
            super.writeTo(output);
        }

        /**
         * Parses one AgentInfo from a complete array.
         */
        public static AgentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentInfo(), data);
        }

        /**
         * Reads one AgentInfo from the stream up to its end or limit.
         */
        public static AgentInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentInfo().mergeFrom(input);
        }
    }

    /**
     * One uploaded file: raw bytes in field 1 and its name in field 2; the element type of
     * merFiles in AddMerchantRequest.
     */
    final class MerFile extends MessageNano {
        private static volatile MerFile[] _emptyArray;
        /**
         * Defaults to WireFormatNano.EMPTY_BYTES; a zero-length array is not written.
         */
        public byte[] fileData;
        public String fileName;

        /**
         * Default array for merFiles, shared rather than allocated per request.
         */
        public static MerFile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerFile[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerFile() {
            clear();
        }

        /**
         * Restores the shared empty bytes and an empty name.
         */
        public MerFile clear() {
            fileData = WireFormatNano.EMPTY_BYTES;
            fileName = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 replaces fileData and tag 18 replaces fileName; other tags are skipped.
         */
        @Override
        public MerFile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        fileData = input.readBytes();
                        break;
                    }
                    case 18: {
                        fileName = input.readString();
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
         * Varint lengths grow with data size. Example: 1000 bytes of fileData need a 2-byte
         * length, so the field costs 1 + 2 + 1000 = 1003 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!java.util.Arrays.equals(this.fileData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.fileData);
            }
            if (!this.fileName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.fileName);
            }
            return size;
        }

        /**
         * Compares fileData by value, as sizing does, so both agree on whether field 1 is present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!java.util.Arrays.equals(this.fileData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.fileData);
            }
            if (!this.fileName.equals("")) {
                output.writeString(2, this.fileName);
            }
            super.writeTo(output);
        }

        /**
         * Parses one MerFile from a complete array.
         */
        public static MerFile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerFile(), data);
        }

        /**
         * Reads one MerFile from the stream up to its end or limit.
         */
        public static MerFile parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerFile().mergeFrom(input);
        }
    }

    /**
     * Twelve merchant strings in fields 1 to 12, carried as field 4 of AddMerchantRequest.
     */
    final class MerInfo extends MessageNano {
        private static volatile MerInfo[] _emptyArray;
        public String address;
        public String agentNo;
        public String agentNode;
        public String bisTypeNo;
        public String idCardNo;
        public String legalPerson;
        public String mcc;
        public String merPhone;
        public String merchantName;
        public String merchantType;
        public String recommenderNo;
        public String remark;

        /**
         * Shared empty array of this type, created on first use.
         */
        public static MerInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerInfo() {
            clear();
        }

        /**
         * Resets the twelve strings to "" and invalidates the cached size.
         */
        public MerInfo clear() {
            address = "";
            agentNo = "";
            agentNode = "";
            bisTypeNo = "";
            idCardNo = "";
            legalPerson = "";
            mcc = "";
            merPhone = "";
            merchantName = "";
            merchantType = "";
            recommenderNo = "";
            remark = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 98 fill the fields in declaration order; a repeated tag keeps the last
         * value.
         */
        @Override
        public MerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        address = input.readString();
                        break;
                    }
                    case 18: {
                        agentNo = input.readString();
                        break;
                    }
                    case 26: {
                        agentNode = input.readString();
                        break;
                    }
                    case 34: {
                        bisTypeNo = input.readString();
                        break;
                    }
                    case 42: {
                        idCardNo = input.readString();
                        break;
                    }
                    case 50: {
                        legalPerson = input.readString();
                        break;
                    }
                    case 58: {
                        mcc = input.readString();
                        break;
                    }
                    case 66: {
                        merPhone = input.readString();
                        break;
                    }
                    case 74: {
                        merchantName = input.readString();
                        break;
                    }
                    case 82: {
                        merchantType = input.readString();
                        break;
                    }
                    case 90: {
                        recommenderNo = input.readString();
                        break;
                    }
                    case 98: {
                        remark = input.readString();
                        break;
                    }
                    // Tags for other numbers or wire types are skipped and discarded.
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
         * Adds each non-empty string's tag, varint length and UTF-8 bytes. Example: mcc "5411"
         * alone gives 1 + 1 + 4 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.address);
            }
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.agentNo);
            }
            if (!this.agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.agentNode);
            }
            if (!this.bisTypeNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.bisTypeNo);
            }
            if (!this.idCardNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.idCardNo);
            }
            if (!this.legalPerson.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.legalPerson);
            }
            if (!this.mcc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.mcc);
            }
            if (!this.merPhone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.merPhone);
            }
            if (!this.merchantName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.merchantName);
            }
            if (!this.merchantType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.merchantType);
            }
            if (!this.recommenderNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.recommenderNo);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.remark);
            }
            return size;
        }

        /**
         * Writes fields 1 to 12 in order, omitting empty ones.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.address.equals("")) {
                output.writeString(1, this.address);
            }
            if (!this.agentNo.equals("")) {
                output.writeString(2, this.agentNo);
            }
            if (!this.agentNode.equals("")) {
                output.writeString(3, this.agentNode);
            }
            if (!this.bisTypeNo.equals("")) {
                output.writeString(4, this.bisTypeNo);
            }
            if (!this.idCardNo.equals("")) {
                output.writeString(5, this.idCardNo);
            }
            if (!this.legalPerson.equals("")) {
                output.writeString(6, this.legalPerson);
            }
            if (!this.mcc.equals("")) {
                output.writeString(7, this.mcc);
            }
            if (!this.merPhone.equals("")) {
                output.writeString(8, this.merPhone);
            }
            if (!this.merchantName.equals("")) {
                output.writeString(9, this.merchantName);
            }
            if (!this.merchantType.equals("")) {
                output.writeString(10, this.merchantType);
            }
            if (!this.recommenderNo.equals("")) {
                output.writeString(11, this.recommenderNo);
            }
            if (!this.remark.equals("")) {
                output.writeString(12, this.remark);
            }
            super.writeTo(output);
        }

        /**
         * Parses one MerInfo from a complete array.
         */
        public static MerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerInfo(), data);
        }

        /**
         * Reads one MerInfo from the stream up to its end or limit.
         */
        public static MerInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerInfo().mergeFrom(input);
        }
    }

    /**
     * Eight strings in fields 1 to 8; the element type of requireItems in AddMerchantRequest and
     * of photoRates and photos in DataQueryResponse.
     */
    final class PaperItem extends MessageNano {
        private static volatile PaperItem[] _emptyArray;
        public String content;
        public String id;
        public String itemId;
        public String itemName;
        public String rate;
        public String type;
        public String status;
        public String image;

        /**
         * Default array for all three list fields of this type.
         */
        public static PaperItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PaperItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PaperItem() {
            clear();
        }

        /**
         * Resets all eight strings, image included, to "".
         */
        public PaperItem clear() {
            content = "";
            id = "";
            itemId = "";
            itemName = "";
            rate = "";
            type = "";
            status = "";
            image = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 66 map to content through image; other tags are skipped.
         */
        @Override
        public PaperItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        content = input.readString();
                        break;
                    }
                    case 18: {
                        id = input.readString();
                        break;
                    }
                    case 26: {
                        itemId = input.readString();
                        break;
                    }
                    case 34: {
                        itemName = input.readString();
                        break;
                    }
                    case 42: {
                        rate = input.readString();
                        break;
                    }
                    case 50: {
                        type = input.readString();
                        break;
                    }
                    case 58: {
                        status = input.readString();
                        break;
                    }
                    case 66: {
                        image = input.readString();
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
         * Example: itemId "3" and status "1" give (1 + 1 + 1) + (1 + 1 + 1) = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.id);
            }
            if (!this.itemId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.itemId);
            }
            if (!this.itemName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.itemName);
            }
            if (!this.rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.rate);
            }
            if (!this.type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.type);
            }
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.status);
            }
            if (!this.image.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.image);
            }
            return size;
        }

        /**
         * Writes the non-empty strings in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
            if (!this.id.equals("")) {
                output.writeString(2, this.id);
            }
            if (!this.itemId.equals("")) {
                output.writeString(3, this.itemId);
            }
            if (!this.itemName.equals("")) {
                output.writeString(4, this.itemName);
            }
            if (!this.rate.equals("")) {
                output.writeString(5, this.rate);
            }
            if (!this.type.equals("")) {
                output.writeString(6, this.type);
            }
            if (!this.status.equals("")) {
                output.writeString(7, this.status);
            }
            if (!this.image.equals("")) {
                output.writeString(8, this.image);
            }
            super.writeTo(output);
        }

        /**
         * Parses one PaperItem from a complete array.
         */
        public static PaperItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PaperItem(), data);
        }

        /**
         * Reads one PaperItem from the stream up to its end or limit.
         */
        public static PaperItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PaperItem().mergeFrom(input);
        }
    }

    /**
     * Four strings in fields 1 to 4; the element type of serviceInfos in AddMerchantRequest and
     * serInfos in MerchantResponse.
     */
    final class ServiceInfo extends MessageNano {
        private static volatile ServiceInfo[] _emptyArray;
        public String bankCard;
        public String business;
        public String serviceId;
        public String serviceStatus;

        /**
         * Default array for both list fields of this type.
         */
        public static ServiceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ServiceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ServiceInfo() {
            clear();
        }

        /**
         * Blanks the four strings and invalidates the cached size.
         */
        public ServiceInfo clear() {
            bankCard = "";
            business = "";
            serviceId = "";
            serviceStatus = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10, 18, 26 and 34 map to bankCard, business, serviceId and serviceStatus.
         */
        @Override
        public ServiceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        bankCard = input.readString();
                        break;
                    }
                    case 18: {
                        business = input.readString();
                        break;
                    }
                    case 26: {
                        serviceId = input.readString();
                        break;
                    }
                    case 34: {
                        serviceStatus = input.readString();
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
         * Example: serviceId of 4 characters and serviceStatus "1" give (1 + 1 + 4) + (1 + 1 + 1)
         * = 9 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.bankCard.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.bankCard);
            }
            if (!this.business.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.business);
            }
            if (!this.serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.serviceId);
            }
            if (!this.serviceStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.serviceStatus);
            }
            return size;
        }

        /**
         * Writes fields 1 to 4 in order, each only when non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.bankCard.equals("")) {
                output.writeString(1, this.bankCard);
            }
            if (!this.business.equals("")) {
                output.writeString(2, this.business);
            }
            if (!this.serviceId.equals("")) {
                output.writeString(3, this.serviceId);
            }
            if (!this.serviceStatus.equals("")) {
                output.writeString(4, this.serviceStatus);
            }
            super.writeTo(output);
        }

        /**
         * Parses one ServiceInfo from a complete array.
         */
        public static ServiceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ServiceInfo(), data);
        }

        /**
         * Reads one ServiceInfo from the stream up to its end or limit.
         */
        public static ServiceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ServiceInfo().mergeFrom(input);
        }
    }

    /**
     * Declares no fields: parsing skips and discards every tag, and writing emits nothing beyond
     * what the base class adds. It still matters as a value, since a parent writes tag and length
     * for a non-null instance.
     */
    final class SettleInfo extends MessageNano {
        private static volatile SettleInfo[] _emptyArray;

        /**
         * Shared empty array of this type, built once under the library lock.
         */
        public static SettleInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SettleInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SettleInfo() {
            clear();
        }

        /**
         * With no fields, resetting only invalidates the cached size.
         */
        public SettleInfo clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every non-zero tag goes to parseUnknownField, so any content under this message is read
         * past and lost.
         */
        @Override
        public SettleInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
         * Returns just the base size; a parent adds 2 bytes, tag and zero length, around it.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Only the base class writes here.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Parses a SettleInfo from an array, which checks the framing and keeps nothing.
         */
        public static SettleInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SettleInfo(), data);
        }

        /**
         * Reads a SettleInfo from the stream, skipping all its fields.
         */
        public static SettleInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SettleInfo().mergeFrom(input);
        }
    }

    /**
     * Shared response for several merchant queries: five repeated lists in fields 1 to 5 and a
     * result status in field 6. A caller reads whichever lists the call fills; the others stay
     * empty arrays.
     */
    final class MerchantResponse extends MessageNano {
        private static volatile MerchantResponse[] _emptyArray;
        public FileItem[] files;
        public LimitItem[] limits;
        public MerTypeItem[] merTypes;
        public RateItem[] rates;
        public ServiceInfo[] serInfos;
        public CommonProto.ResultStatus status;

        /**
         * Shared empty array of this type, created on first use.
         */
        public static MerchantResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerchantResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerchantResponse() {
            clear();
        }

        /**
         * Each list gets its element type's shared empty array and status becomes null, so readers
         * can iterate lists without null checks after clear or parse.
         */
        public MerchantResponse clear() {
            files = FileItem.emptyArray();
            limits = LimitItem.emptyArray();
            merTypes = MerTypeItem.emptyArray();
            rates = RateItem.emptyArray();
            serInfos = ServiceInfo.emptyArray();
            status = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Appends each run of repeated entries to the matching list and merges field 6 into an
         * existing status.
         */
        @Override
        public MerchantResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is field 1, files; the count covers this entry and the identical
                        // tags right after it.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = files == null ? 0 : files.length;
                        FileItem[] newArray = new FileItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(files, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FileItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new FileItem();
                        input.readMessage(newArray[i]);
                        files = newArray;
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2, limits, appended after any existing items.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = limits == null ? 0 : limits.length;
                        LimitItem[] newArray = new LimitItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(limits, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LimitItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new LimitItem();
                        input.readMessage(newArray[i]);
                        limits = newArray;
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3, merTypes; each element's mergeFrom parses its own
                        // nested mcc list.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = merTypes == null ? 0 : merTypes.length;
                        MerTypeItem[] newArray = new MerTypeItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(merTypes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MerTypeItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new MerTypeItem();
                        input.readMessage(newArray[i]);
                        merTypes = newArray;
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4, rates, appended in arrival order.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = rates == null ? 0 : rates.length;
                        RateItem[] newArray = new RateItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(rates, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RateItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new RateItem();
                        input.readMessage(newArray[i]);
                        rates = newArray;
                        break;
                    }
                    case 42: {
                        // Tag 42 is field 5, serInfos.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = serInfos == null ? 0 : serInfos.length;
                        ServiceInfo[] newArray = new ServiceInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(serInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ServiceInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new ServiceInfo();
                        input.readMessage(newArray[i]);
                        serInfos = newArray;
                        break;
                    }
                    // Tag 50 is field 6; status is created once and merged into afterwards.
                    case 50: {
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
                        break;
                    }
                    // Other tags are skipped and not kept.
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
         * Sums every non-null element of each list plus status. Example: three LimitItem entries
         * of 20 bytes each add 3 × (1 + 1 + 20) = 66 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.files != null && this.files.length > 0) {
                for (FileItem element : this.files) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.limits != null && this.limits.length > 0) {
                for (LimitItem element : this.limits) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.merTypes != null && this.merTypes.length > 0) {
                for (MerTypeItem element : this.merTypes) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.rates != null && this.rates.length > 0) {
                for (RateItem element : this.rates) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.serInfos != null && this.serInfos.length > 0) {
                for (ServiceInfo element : this.serInfos) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.status);
            }
            return size;
        }

        /**
         * Writes the lists first and status last, matching field numbers 1 to 6; nested lengths
         * come from sizes cached during sizing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.files != null && this.files.length > 0) {
                for (FileItem element : this.files) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.limits != null && this.limits.length > 0) {
                for (LimitItem element : this.limits) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.merTypes != null && this.merTypes.length > 0) {
                for (MerTypeItem element : this.merTypes) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.rates != null && this.rates.length > 0) {
                for (RateItem element : this.rates) {
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.serInfos != null && this.serInfos.length > 0) {
                for (ServiceInfo element : this.serInfos) {
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.status != null) {
                output.writeMessage(6, this.status);
            }
            super.writeTo(output);
        }

        /**
         * Parses a full response from a byte array.
         */
        public static MerchantResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerchantResponse(), data);
        }

        /**
         * Reads a full response from the stream up to its end or limit.
         */
        public static MerchantResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerchantResponse().mergeFrom(input);
        }
    }

    /**
     * Eleven limit strings in fields 1 to 11; the element type of limits in MerchantResponse.
     * Compared with QueryLimitInfo it adds fixedQuota and serviceId and uses different field
     * numbers, so the two are not wire-compatible.
     */
    final class LimitItem extends MessageNano {
        private static volatile LimitItem[] _emptyArray;
        public String cardType;
        public String countAmount;
        public String dayAmount;
        public String dayCardAmount;
        public String dayCardCount;
        public String fixedQuota;
        public String id;
        public String minAmount;
        public String serviceId;
        public String serviceName;
        public String serviceTime;

        /**
         * Default array for MerchantResponse.limits.
         */
        public static LimitItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LimitItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LimitItem() {
            clear();
        }

        /**
         * Resets all eleven strings and invalidates the cached size.
         */
        public LimitItem clear() {
            cardType = "";
            countAmount = "";
            dayAmount = "";
            dayCardAmount = "";
            dayCardCount = "";
            fixedQuota = "";
            id = "";
            minAmount = "";
            serviceId = "";
            serviceName = "";
            serviceTime = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 90 map to the fields in declaration order; id is field 7 here, tag 58.
         */
        @Override
        public LimitItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        cardType = input.readString();
                        break;
                    }
                    case 18: {
                        countAmount = input.readString();
                        break;
                    }
                    case 26: {
                        dayAmount = input.readString();
                        break;
                    }
                    case 34: {
                        dayCardAmount = input.readString();
                        break;
                    }
                    case 42: {
                        dayCardCount = input.readString();
                        break;
                    }
                    case 50: {
                        fixedQuota = input.readString();
                        break;
                    }
                    case 58: {
                        id = input.readString();
                        break;
                    }
                    case 66: {
                        minAmount = input.readString();
                        break;
                    }
                    case 74: {
                        serviceId = input.readString();
                        break;
                    }
                    case 82: {
                        serviceName = input.readString();
                        break;
                    }
                    case 90: {
                        serviceTime = input.readString();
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
         * Example: only dayAmount "5000" set gives 1 + 1 + 4 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.cardType);
            }
            if (!this.countAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.countAmount);
            }
            if (!this.dayAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.dayAmount);
            }
            if (!this.dayCardAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.dayCardAmount);
            }
            if (!this.dayCardCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.dayCardCount);
            }
            if (!this.fixedQuota.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.fixedQuota);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.id);
            }
            if (!this.minAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.minAmount);
            }
            if (!this.serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.serviceTime);
            }
            return size;
        }

        /**
         * Writes non-empty strings in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.cardType.equals("")) {
                output.writeString(1, this.cardType);
            }
            if (!this.countAmount.equals("")) {
                output.writeString(2, this.countAmount);
            }
            if (!this.dayAmount.equals("")) {
                output.writeString(3, this.dayAmount);
            }
            if (!this.dayCardAmount.equals("")) {
                output.writeString(4, this.dayCardAmount);
            }
            if (!this.dayCardCount.equals("")) {
                output.writeString(5, this.dayCardCount);
            }
            if (!this.fixedQuota.equals("")) {
                output.writeString(6, this.fixedQuota);
            }
            if (!this.id.equals("")) {
                output.writeString(7, this.id);
            }
            if (!this.minAmount.equals("")) {
                output.writeString(8, this.minAmount);
            }
            if (!this.serviceId.equals("")) {
                output.writeString(9, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                output.writeString(10, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                output.writeString(11, this.serviceTime);
            }
            super.writeTo(output);
        }

        /**
         * Parses one LimitItem from a complete array.
         */
        public static LimitItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LimitItem(), data);
        }

        /**
         * Reads one LimitItem from the stream up to its end or limit.
         */
        public static LimitItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LimitItem().mergeFrom(input);
        }
    }

    /**
     * A merchant type: a repeated MccItem list in field 1, then name and typeNo strings in fields
     * 2 and 3.
     */
    final class MerTypeItem extends MessageNano {
        private static volatile MerTypeItem[] _emptyArray;
        public MccItem[] mccs;
        public String name;
        public String typeNo;

        /**
         * Default array for MerchantResponse.merTypes.
         */
        public static MerTypeItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerTypeItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerTypeItem() {
            clear();
        }

        /**
         * mccs gets MccItem's shared empty array rather than null.
         */
        public MerTypeItem clear() {
            mccs = MccItem.emptyArray();
            name = "";
            typeNo = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Collects mcc entries with the count, copy and append pattern; each entry may itself hold
         * further MccItem children.
         */
        @Override
        public MerTypeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is field 1, mccs. Example: 4 consecutive entries into an empty
                        // list give arrayLength 4, slots 0 to 2 read in the loop and slot 3 last.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = mccs == null ? 0 : mccs.length;
                        MccItem[] newArray = new MccItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(mccs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MccItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new MccItem();
                        input.readMessage(newArray[i]);
                        mccs = newArray;
                        break;
                    }
                    case 18: {
                        // Tag 18 replaces name; tag 26 below replaces typeNo.
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        typeNo = input.readString();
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
         * Adds each non-null mcc entry as tag, length and body; each body's size is computed
         * recursively and cached.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.mccs != null && this.mccs.length > 0) {
                for (MccItem element : this.mccs) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.typeNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.typeNo);
            }
            return size;
        }

        /**
         * Writes the mcc list before the two strings, in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.mccs != null && this.mccs.length > 0) {
                for (MccItem element : this.mccs) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.typeNo.equals("")) {
                output.writeString(3, this.typeNo);
            }
            super.writeTo(output);
        }

        /**
         * Parses one MerTypeItem, nested entries included, from a complete array.
         */
        public static MerTypeItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerTypeItem(), data);
        }

        /**
         * Reads one MerTypeItem from the stream up to its end or limit.
         */
        public static MerTypeItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerTypeItem().mergeFrom(input);
        }
    }

    /**
     * A node in a tree of codes: code, mcc and name strings in fields 1, 3 and 4, and child
     * MccItem nodes in field 2. It is the element type of MerTypeItem.mccs and
     * GetAcqMerMccResponse.items.
     */
    final class MccItem extends MessageNano {
        private static volatile MccItem[] _emptyArray;
        public String code;
        /**
         * Field 2, children of the same type. Parsing depth is bounded by the input's recursion
         * limit, which readMessage enforces by throwing.
         */
        public MccItem[] items;
        public String mcc;
        public String name;

        /**
         * Shared empty array, also the default children list of every node.
         */
        public static MccItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MccItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MccItem() {
            clear();
        }

        /**
         * items points at the shared empty array, so a leaf costs no allocation; the shared array
         * has no slots, so sharing it links nodes to nothing.
         */
        public MccItem clear() {
            code = "";
            items = MccItem.emptyArray();
            mcc = "";
            name = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Strings take the last value seen; children arrive as runs of tag 18 and are appended.
         */
        @Override
        public MccItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Each child is parsed by its own mergeFrom, which repeats this step for
                        // grandchildren, so a tree is read depth first.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        MccItem[] newArray = new MccItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MccItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new MccItem();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 26: {
                        mcc = input.readString();
                        break;
                    }
                    case 34: {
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
         * Recurses through children: computeMessageSize on each child computes and caches the
         * whole subtree's size. Example: a node with code "A" and one child whose body is 5 bytes
         * sizes to (1 + 1 + 1) + (1 + 1 + 5) = 10.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.code.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.code);
            }
            if (this.items != null && this.items.length > 0) {
                for (MccItem element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (!this.mcc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.mcc);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            return size;
        }

        /**
         * Writes code, then the children, then mcc and name, following field numbers 1 to 4; each
         * child's length prefix comes from its cached size.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.code.equals("")) {
                output.writeString(1, this.code);
            }
            if (this.items != null && this.items.length > 0) {
                for (MccItem element : this.items) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!this.mcc.equals("")) {
                output.writeString(3, this.mcc);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            super.writeTo(output);
        }

        /**
         * Parses a node and its whole subtree from a complete array.
         */
        public static MccItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MccItem(), data);
        }

        /**
         * Reads a node and its subtree from the stream up to its end or limit.
         */
        public static MccItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MccItem().mergeFrom(input);
        }
    }

    /**
     * Fourteen rate strings in fields 1 to 14; the element type of MerchantResponse.rates. Field
     * numbering differs from RateInfo2 (id is 4 here, 3 there), so bytes of one cannot be read as
     * the other.
     */
    final class RateItem extends MessageNano {
        private static volatile RateItem[] _emptyArray;
        public String capping;
        public String cardType;
        public String fixedRate;
        public String id;
        public String ldr1Max;
        public String ldr1Rate;
        public String ldr2Rate;
        public String rate;
        public String rateType;
        public String safeLine;
        public String serviceId;
        public String serviceName;
        public String serviceTime;
        public String singleNumAmount;

        /**
         * Default array for MerchantResponse.rates.
         */
        public static RateItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RateItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RateItem() {
            clear();
        }

        /**
         * Resets all fourteen strings and invalidates the cached size.
         */
        public RateItem clear() {
            capping = "";
            cardType = "";
            fixedRate = "";
            id = "";
            ldr1Max = "";
            ldr1Rate = "";
            ldr2Rate = "";
            rate = "";
            rateType = "";
            safeLine = "";
            serviceId = "";
            serviceName = "";
            serviceTime = "";
            singleNumAmount = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 114 map the fields in declaration order; singleNumAmount, field 14, is
         * tag 114.
         */
        @Override
        public RateItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        capping = input.readString();
                        break;
                    }
                    case 18: {
                        cardType = input.readString();
                        break;
                    }
                    case 26: {
                        fixedRate = input.readString();
                        break;
                    }
                    case 34: {
                        id = input.readString();
                        break;
                    }
                    case 42: {
                        ldr1Max = input.readString();
                        break;
                    }
                    case 50: {
                        ldr1Rate = input.readString();
                        break;
                    }
                    case 58: {
                        ldr2Rate = input.readString();
                        break;
                    }
                    case 66: {
                        rate = input.readString();
                        break;
                    }
                    case 74: {
                        rateType = input.readString();
                        break;
                    }
                    case 82: {
                        safeLine = input.readString();
                        break;
                    }
                    case 90: {
                        serviceId = input.readString();
                        break;
                    }
                    case 98: {
                        serviceName = input.readString();
                        break;
                    }
                    case 106: {
                        serviceTime = input.readString();
                        break;
                    }
                    case 114: {
                        singleNumAmount = input.readString();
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
         * Example: rate "0.6" and cardType "1" give (1 + 1 + 3) + (1 + 1 + 1) = 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.capping.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.capping);
            }
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.cardType);
            }
            if (!this.fixedRate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.fixedRate);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.id);
            }
            if (!this.ldr1Max.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.ldr1Max);
            }
            if (!this.ldr1Rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.ldr1Rate);
            }
            if (!this.ldr2Rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.ldr2Rate);
            }
            if (!this.rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.rate);
            }
            if (!this.rateType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.rateType);
            }
            if (!this.safeLine.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.safeLine);
            }
            if (!this.serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.serviceTime);
            }
            if (!this.singleNumAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.singleNumAmount);
            }
            return size;
        }

        /**
         * Writes non-empty strings in field order 1 to 14.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.capping.equals("")) {
                output.writeString(1, this.capping);
            }
            if (!this.cardType.equals("")) {
                output.writeString(2, this.cardType);
            }
            if (!this.fixedRate.equals("")) {
                output.writeString(3, this.fixedRate);
            }
            if (!this.id.equals("")) {
                output.writeString(4, this.id);
            }
            if (!this.ldr1Max.equals("")) {
                output.writeString(5, this.ldr1Max);
            }
            if (!this.ldr1Rate.equals("")) {
                output.writeString(6, this.ldr1Rate);
            }
            if (!this.ldr2Rate.equals("")) {
                output.writeString(7, this.ldr2Rate);
            }
            if (!this.rate.equals("")) {
                output.writeString(8, this.rate);
            }
            if (!this.rateType.equals("")) {
                output.writeString(9, this.rateType);
            }
            if (!this.safeLine.equals("")) {
                output.writeString(10, this.safeLine);
            }
            if (!this.serviceId.equals("")) {
                output.writeString(11, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                output.writeString(12, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                output.writeString(13, this.serviceTime);
            }
            if (!this.singleNumAmount.equals("")) {
                output.writeString(14, this.singleNumAmount);
            }
            super.writeTo(output);
        }

        /**
         * Parses one RateItem from a complete array.
         */
        public static RateItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RateItem(), data);
        }

        /**
         * Reads one RateItem from the stream up to its end or limit.
         */
        public static RateItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RateItem().mergeFrom(input);
        }
    }

    /**
     * Six strings in fields 1 to 6, sent as the input of a base-info check.
     */
    final class BaseInfoCheckRequest extends MessageNano {
        private static volatile BaseInfoCheckRequest[] _emptyArray;
        public String accountName;
        public String accountNo;
        public String bankMobilePhone;
        public String idCardNo;
        public String proId;
        public String teamId;

        /**
         * Shared empty array of this type, built once.
         */
        public static BaseInfoCheckRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BaseInfoCheckRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BaseInfoCheckRequest() {
            clear();
        }

        /**
         * Resets all six strings, so a reused request does not carry old values.
         */
        public BaseInfoCheckRequest clear() {
            accountName = "";
            accountNo = "";
            bankMobilePhone = "";
            idCardNo = "";
            proId = "";
            teamId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 50 map to accountName through teamId; other tags are skipped.
         */
        @Override
        public BaseInfoCheckRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        accountName = input.readString();
                        break;
                    }
                    case 18: {
                        accountNo = input.readString();
                        break;
                    }
                    case 26: {
                        bankMobilePhone = input.readString();
                        break;
                    }
                    case 34: {
                        idCardNo = input.readString();
                        break;
                    }
                    case 42: {
                        proId = input.readString();
                        break;
                    }
                    case 50: {
                        teamId = input.readString();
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
         * Example: accountNo of 16 digits and teamId "1" give (1 + 1 + 16) + (1 + 1 + 1) = 21
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.accountName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.accountName);
            }
            if (!this.accountNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.accountNo);
            }
            if (!this.bankMobilePhone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.bankMobilePhone);
            }
            if (!this.idCardNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.idCardNo);
            }
            if (!this.proId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.proId);
            }
            if (!this.teamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.teamId);
            }
            return size;
        }

        /**
         * Writes fields 1 to 6 in order, each only when non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.accountName.equals("")) {
                output.writeString(1, this.accountName);
            }
            if (!this.accountNo.equals("")) {
                output.writeString(2, this.accountNo);
            }
            if (!this.bankMobilePhone.equals("")) {
                output.writeString(3, this.bankMobilePhone);
            }
            if (!this.idCardNo.equals("")) {
                output.writeString(4, this.idCardNo);
            }
            if (!this.proId.equals("")) {
                output.writeString(5, this.proId);
            }
            if (!this.teamId.equals("")) {
                output.writeString(6, this.teamId);
            }
            super.writeTo(output);
        }

        /**
         * Parses a request from a complete array.
         */
        public static BaseInfoCheckRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseInfoCheckRequest(), data);
        }

        /**
         * Reads a request from the stream up to its end or limit.
         */
        public static BaseInfoCheckRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BaseInfoCheckRequest().mergeFrom(input);
        }
    }

    /**
     * Carries only a result status in field 1; a null result means the field was absent.
     */
    final class BaseInfoCheckResponse extends MessageNano {
        private static volatile BaseInfoCheckResponse[] _emptyArray;
        public CommonProto.ResultStatus result;

        /**
         * Shared empty array of this type.
         */
        public static BaseInfoCheckResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BaseInfoCheckResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BaseInfoCheckResponse() {
            clear();
        }

        /**
         * result becomes null, so a response parsed from empty bytes has a null result.
         */
        public BaseInfoCheckResponse clear() {
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public BaseInfoCheckResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Creates result on first sight and merges repeats into it.
                    case 10: {
                        if (result == null) {
                            result = new CommonProto.ResultStatus();
                        }
                        input.readMessage(result);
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
         * A non-null result adds tag 10, its varint length and its body.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.result);
            }
            return size;
        }

        /**
         * The length prefix is taken from the size cached when this message was measured.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.result != null) {
                output.writeMessage(1, this.result);
            }
            super.writeTo(output);
        }

        /**
         * Parses a response from a complete array.
         */
        public static BaseInfoCheckResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseInfoCheckResponse(), data);
        }

        /**
         * Reads a response from the stream up to its end or limit.
         */
        public static BaseInfoCheckResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BaseInfoCheckResponse().mergeFrom(input);
        }
    }

    /**
     * Two strings, phone in field 1 and teamId in field 2.
     */
    final class CheckRegistRulesRequest extends MessageNano {
        private static volatile CheckRegistRulesRequest[] _emptyArray;
        public String phone;
        public String teamId;

        /**
         * Shared empty array of this type.
         */
        public static CheckRegistRulesRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckRegistRulesRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckRegistRulesRequest() {
            clear();
        }

        /**
         * Blanks both strings and invalidates the cached size.
         */
        public CheckRegistRulesRequest clear() {
            phone = "";
            teamId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 fills phone and tag 18 fills teamId; anything else is skipped.
         */
        @Override
        public CheckRegistRulesRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        phone = input.readString();
                        break;
                    }
                    case 18: {
                        teamId = input.readString();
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
         * Example: an 11-digit phone and empty teamId give 1 + 1 + 11 = 13 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.phone);
            }
            if (!this.teamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.teamId);
            }
            return size;
        }

        /**
         * Writes phone before teamId, skipping empty ones.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.phone.equals("")) {
                output.writeString(1, this.phone);
            }
            if (!this.teamId.equals("")) {
                output.writeString(2, this.teamId);
            }
            super.writeTo(output);
        }

        /**
         * Parses a request from a complete array.
         */
        public static CheckRegistRulesRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckRegistRulesRequest(), data);
        }

        /**
         * Reads a request from the stream up to its end or limit.
         */
        public static CheckRegistRulesRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckRegistRulesRequest().mergeFrom(input);
        }
    }

    /**
     * Two strings, accountNo as field 1 and cardNo as field 2.
     */
    final class CheckSettleAccountNoRequest extends MessageNano {
        private static volatile CheckSettleAccountNoRequest[] _emptyArray;
        public String accountNo;
        public String cardNo;

        /**
         * Shared empty array of this type.
         */
        public static CheckSettleAccountNoRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckSettleAccountNoRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckSettleAccountNoRequest() {
            clear();
        }

        /**
         * Blanks both strings and invalidates the cached size.
         */
        public CheckSettleAccountNoRequest clear() {
            accountNo = "";
            cardNo = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 and 18 fill the two strings; other tags are skipped.
         */
        @Override
        public CheckSettleAccountNoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        accountNo = input.readString();
                        break;
                    }
                    case 18: {
                        cardNo = input.readString();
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
         * Example: accountNo of 19 digits alone gives 1 + 1 + 19 = 21 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.accountNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.accountNo);
            }
            if (!this.cardNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.cardNo);
            }
            return size;
        }

        /**
         * Writes the two strings in field order when non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.accountNo.equals("")) {
                output.writeString(1, this.accountNo);
            }
            if (!this.cardNo.equals("")) {
                output.writeString(2, this.cardNo);
            }
            super.writeTo(output);
        }

        /**
         * Parses a request from a complete array.
         */
        public static CheckSettleAccountNoRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckSettleAccountNoRequest(), data);
        }

        /**
         * Reads a request from the stream up to its end or limit.
         */
        public static CheckSettleAccountNoRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckSettleAccountNoRequest().mergeFrom(input);
        }
    }

    /**
     * Two strings in fields 1 and 2 followed by a result status in field 3.
     */
    final class CheckSettleAccountNoResponse extends MessageNano {
        private static volatile CheckSettleAccountNoResponse[] _emptyArray;
        public String accountName;
        public String bankName;
        public CommonProto.ResultStatus status;

        /**
         * Shared empty array of this type.
         */
        public static CheckSettleAccountNoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckSettleAccountNoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckSettleAccountNoResponse() {
            clear();
        }

        /**
         * Strings become "" and status null.
         */
        public CheckSettleAccountNoResponse clear() {
            accountName = "";
            bankName = "";
            status = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Strings take the last value seen; status at tag 26 is created once and merged into.
         */
        @Override
        public CheckSettleAccountNoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        accountName = input.readString();
                        break;
                    }
                    case 18: {
                        bankName = input.readString();
                        break;
                    }
                    case 26: {
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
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
         * Example: bankName of 4 ASCII characters and a status whose body is 6 bytes give (1 + 1 +
         * 4) + (1 + 1 + 6) = 14 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.accountName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.accountName);
            }
            if (!this.bankName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.bankName);
            }
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.status);
            }
            return size;
        }

        /**
         * Writes the strings before status, matching field numbers.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.accountName.equals("")) {
                output.writeString(1, this.accountName);
            }
            if (!this.bankName.equals("")) {
                output.writeString(2, this.bankName);
            }
            if (this.status != null) {
                output.writeMessage(3, this.status);
            }
            super.writeTo(output);
        }

        /**
         * Parses a response from a complete array.
         */
        public static CheckSettleAccountNoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckSettleAccountNoResponse(), data);
        }

        /**
         * Reads a response from the stream up to its end or limit.
         */
        public static CheckSettleAccountNoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckSettleAccountNoResponse().mergeFrom(input);
        }
    }

    /**
     * A single string, acqIntoNo, in field 1; left empty, the request serializes to zero bytes.
     */
    final class GetAcqMerInfoDetailsRequest extends MessageNano {
        private static volatile GetAcqMerInfoDetailsRequest[] _emptyArray;
        public String acqIntoNo;

        /**
         * Shared empty array of this type.
         */
        public static GetAcqMerInfoDetailsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAcqMerInfoDetailsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetAcqMerInfoDetailsRequest() {
            clear();
        }

        /**
         * Blanks acqIntoNo and invalidates the cached size.
         */
        public GetAcqMerInfoDetailsRequest clear() {
            acqIntoNo = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 fills acqIntoNo; any other tag is skipped.
         */
        @Override
        public GetAcqMerInfoDetailsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        acqIntoNo = input.readString();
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
         * Example: an acqIntoNo of 12 characters gives 1 + 1 + 12 = 14 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.acqIntoNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.acqIntoNo);
            }
            return size;
        }

        /**
         * Writes field 1 only when acqIntoNo is non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.acqIntoNo.equals("")) {
                output.writeString(1, this.acqIntoNo);
            }
            super.writeTo(output);
        }

        /**
         * Parses a request from a complete array.
         */
        public static GetAcqMerInfoDetailsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAcqMerInfoDetailsRequest(), data);
        }

        /**
         * Reads a request from the stream up to its end or limit.
         */
        public static GetAcqMerInfoDetailsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetAcqMerInfoDetailsRequest().mergeFrom(input);
        }
    }

    /**
     * Detail response: the entry record in field 1, a repeated AcqMerFileInfo list in field 2 and
     * a result status in field 3.
     */
    final class GetAcqMerInfoDetailsResponse extends MessageNano {
        private static volatile GetAcqMerInfoDetailsResponse[] _emptyArray;
        public MerchantEntryInfo entryInfo;
        public AcqMerFileInfo[] infos;
        public CommonProto.ResultStatus status;

        /**
         * Shared empty array of this type.
         */
        public static GetAcqMerInfoDetailsResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAcqMerInfoDetailsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetAcqMerInfoDetailsResponse() {
            clear();
        }

        /**
         * entryInfo and status become null and infos the shared empty array.
         */
        public GetAcqMerInfoDetailsResponse clear() {
            entryInfo = null;
            infos = AcqMerFileInfo.emptyArray();
            status = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Merges the nested record and status into existing instances and appends runs of file
         * entries.
         */
        @Override
        public GetAcqMerInfoDetailsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Creates entryInfo on first sight; a second field-1 occurrence overwrites
                        // only the strings it carries.
                        if (entryInfo == null) {
                            entryInfo = new MerchantEntryInfo();
                        }
                        input.readMessage(entryInfo);
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2; entries are appended after any already in infos.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = infos == null ? 0 : infos.length;
                        AcqMerFileInfo[] newArray = new AcqMerFileInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(infos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AcqMerFileInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new AcqMerFileInfo();
                        input.readMessage(newArray[i]);
                        infos = newArray;
                        break;
                    }
                    // Tag 26 is field 3, merged into an existing status.
                    case 26: {
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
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
         * Adds the record, each non-null file entry and status. Example: two file entries of 30
         * bytes each add 2 × (1 + 1 + 30) = 64 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.entryInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.entryInfo);
            }
            if (this.infos != null && this.infos.length > 0) {
                for (AcqMerFileInfo element : this.infos) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.status);
            }
            return size;
        }

        /**
         * Writes record, files and status in that order; each length prefix comes from cached
         * sizes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.entryInfo != null) {
                output.writeMessage(1, this.entryInfo);
            }
            if (this.infos != null && this.infos.length > 0) {
                for (AcqMerFileInfo element : this.infos) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.status != null) {
                output.writeMessage(3, this.status);
            }
            super.writeTo(output);
        }

        /**
         * Parses a response from a complete array.
         */
        public static GetAcqMerInfoDetailsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAcqMerInfoDetailsResponse(), data);
        }

        /**
         * Reads a response from the stream up to its end or limit.
         */
        public static GetAcqMerInfoDetailsResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetAcqMerInfoDetailsResponse().mergeFrom(input);
        }
    }

    /**
     * Thirty-eight strings in fields 1 to 38, numbered in declaration order. It is nested as
     * merchantInfo in AddAcqMerInfoRequest, entryInfo in GetAcqMerInfoDetailsResponse and the
     * merchants list of GetAcqMerInfoListResponse.
     */
    final class MerchantEntryInfo extends MessageNano {
        private static volatile MerchantEntryInfo[] _emptyArray;
        public String account_bank;
        public String account_city;
        public String account_district;
        public String account_name;
        public String account_province;
        public String account_type;
        public String acq_into_no;
        public String address;
        public String agent_no;
        public String audit_status;
        public String audit_time;
        public String bank_branch;
        public String bank_no;
        public String charter_name;
        public String charter_no;
        public String charter_valid_end;
        public String charter_valid_start;
        public String city;
        public String create_time;
        public String district;
        public String examination_opinions;
        public String id;
        public String id_valid_end;
        public String id_valid_start;
        public String into_source;
        public String legal_person;
        public String legal_person_id;
        public String line_number;
        public String mcc;
        public String merchant_name;
        public String merchant_type;
        public String one_agent_no;
        public String one_scope;
        public String one_scope_name;
        public String province;
        public String two_scope;
        public String two_scope_name;
        public String update_time;

        /**
         * Default array for GetAcqMerInfoListResponse.merchants.
         */
        public static MerchantEntryInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerchantEntryInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerchantEntryInfo() {
            clear();
        }

        /**
         * Resets all thirty-eight strings to "" and invalidates the cached size.
         */
        public MerchantEntryInfo clear() {
            account_bank = "";
            account_city = "";
            account_district = "";
            account_name = "";
            account_province = "";
            account_type = "";
            acq_into_no = "";
            address = "";
            agent_no = "";
            audit_status = "";
            audit_time = "";
            bank_branch = "";
            bank_no = "";
            charter_name = "";
            charter_no = "";
            charter_valid_end = "";
            charter_valid_start = "";
            city = "";
            create_time = "";
            district = "";
            examination_opinions = "";
            id = "";
            id_valid_end = "";
            id_valid_start = "";
            into_source = "";
            legal_person = "";
            legal_person_id = "";
            line_number = "";
            mcc = "";
            merchant_name = "";
            merchant_type = "";
            one_agent_no = "";
            one_scope = "";
            one_scope_name = "";
            province = "";
            two_scope = "";
            two_scope_name = "";
            update_time = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Maps tag 8n + 2 to field n, from 10 for account_bank up to 306 for update_time; a
         * repeated tag keeps the last value.
         */
        @Override
        public MerchantEntryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        account_bank = input.readString();
                        break;
                    }
                    case 18: {
                        account_city = input.readString();
                        break;
                    }
                    case 26: {
                        account_district = input.readString();
                        break;
                    }
                    case 34: {
                        account_name = input.readString();
                        break;
                    }
                    case 42: {
                        account_province = input.readString();
                        break;
                    }
                    case 50: {
                        account_type = input.readString();
                        break;
                    }
                    case 58: {
                        acq_into_no = input.readString();
                        break;
                    }
                    case 66: {
                        address = input.readString();
                        break;
                    }
                    case 74: {
                        agent_no = input.readString();
                        break;
                    }
                    case 82: {
                        audit_status = input.readString();
                        break;
                    }
                    case 90: {
                        audit_time = input.readString();
                        break;
                    }
                    case 98: {
                        bank_branch = input.readString();
                        break;
                    }
                    case 106: {
                        bank_no = input.readString();
                        break;
                    }
                    case 114: {
                        charter_name = input.readString();
                        break;
                    }
                    case 122: {
                        charter_no = input.readString();
                        break;
                    }
                    // From field 16 onward the tag is 130 or more, above 127, so it takes two
                    // varint bytes on the wire; readTag returns the whole value, so the cases
                    // simply compare to it.
                    case 130: {
                        charter_valid_end = input.readString();
                        break;
                    }
                    case 138: {
                        charter_valid_start = input.readString();
                        break;
                    }
                    case 146: {
                        city = input.readString();
                        break;
                    }
                    case 154: {
                        create_time = input.readString();
                        break;
                    }
                    case 162: {
                        district = input.readString();
                        break;
                    }
                    case 170: {
                        examination_opinions = input.readString();
                        break;
                    }
                    case 178: {
                        id = input.readString();
                        break;
                    }
                    case 186: {
                        id_valid_end = input.readString();
                        break;
                    }
                    case 194: {
                        id_valid_start = input.readString();
                        break;
                    }
                    case 202: {
                        into_source = input.readString();
                        break;
                    }
                    case 210: {
                        legal_person = input.readString();
                        break;
                    }
                    case 218: {
                        legal_person_id = input.readString();
                        break;
                    }
                    case 226: {
                        line_number = input.readString();
                        break;
                    }
                    case 234: {
                        mcc = input.readString();
                        break;
                    }
                    case 242: {
                        merchant_name = input.readString();
                        break;
                    }
                    case 250: {
                        merchant_type = input.readString();
                        break;
                    }
                    case 258: {
                        one_agent_no = input.readString();
                        break;
                    }
                    case 266: {
                        one_scope = input.readString();
                        break;
                    }
                    case 274: {
                        one_scope_name = input.readString();
                        break;
                    }
                    case 282: {
                        province = input.readString();
                        break;
                    }
                    case 290: {
                        two_scope = input.readString();
                        break;
                    }
                    case 298: {
                        two_scope_name = input.readString();
                        break;
                    }
                    case 306: {
                        update_time = input.readString();
                        break;
                    }
                    // Other tags are skipped; an entry parsed and sent again loses them.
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
         * Each non-empty string adds its tag, varint length and UTF-8 bytes. Fields 1 to 15 have
         * one-byte tags, fields 16 to 38 two-byte tags.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.account_bank.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.account_bank);
            }
            if (!this.account_city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.account_city);
            }
            if (!this.account_district.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.account_district);
            }
            if (!this.account_name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.account_name);
            }
            if (!this.account_province.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.account_province);
            }
            if (!this.account_type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.account_type);
            }
            if (!this.acq_into_no.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.acq_into_no);
            }
            if (!this.address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.address);
            }
            if (!this.agent_no.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.agent_no);
            }
            if (!this.audit_status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.audit_status);
            }
            if (!this.audit_time.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.audit_time);
            }
            if (!this.bank_branch.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.bank_branch);
            }
            if (!this.bank_no.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.bank_no);
            }
            if (!this.charter_name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.charter_name);
            }
            if (!this.charter_no.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.charter_no);
            }
            // Example: a 10-character ASCII charter_valid_end, field 16, takes 2 + 1 + 10 = 13
            // bytes, one more than the same value in field 15.
            if (!this.charter_valid_end.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.charter_valid_end);
            }
            if (!this.charter_valid_start.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.charter_valid_start);
            }
            if (!this.city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.city);
            }
            if (!this.create_time.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.create_time);
            }
            if (!this.district.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.district);
            }
            if (!this.examination_opinions.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.examination_opinions);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, this.id);
            }
            if (!this.id_valid_end.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, this.id_valid_end);
            }
            if (!this.id_valid_start.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, this.id_valid_start);
            }
            if (!this.into_source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(25, this.into_source);
            }
            if (!this.legal_person.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(26, this.legal_person);
            }
            if (!this.legal_person_id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(27, this.legal_person_id);
            }
            if (!this.line_number.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(28, this.line_number);
            }
            if (!this.mcc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(29, this.mcc);
            }
            if (!this.merchant_name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(30, this.merchant_name);
            }
            if (!this.merchant_type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(31, this.merchant_type);
            }
            if (!this.one_agent_no.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(32, this.one_agent_no);
            }
            if (!this.one_scope.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(33, this.one_scope);
            }
            if (!this.one_scope_name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(34, this.one_scope_name);
            }
            if (!this.province.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(35, this.province);
            }
            if (!this.two_scope.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(36, this.two_scope);
            }
            if (!this.two_scope_name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(37, this.two_scope_name);
            }
            if (!this.update_time.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(38, this.update_time);
            }
            return size;
        }

        /**
         * Writes non-empty strings in field order 1 to 38, using two-byte tags from field 16 on.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.account_bank.equals("")) {
                output.writeString(1, this.account_bank);
            }
            if (!this.account_city.equals("")) {
                output.writeString(2, this.account_city);
            }
            if (!this.account_district.equals("")) {
                output.writeString(3, this.account_district);
            }
            if (!this.account_name.equals("")) {
                output.writeString(4, this.account_name);
            }
            if (!this.account_province.equals("")) {
                output.writeString(5, this.account_province);
            }
            if (!this.account_type.equals("")) {
                output.writeString(6, this.account_type);
            }
            if (!this.acq_into_no.equals("")) {
                output.writeString(7, this.acq_into_no);
            }
            if (!this.address.equals("")) {
                output.writeString(8, this.address);
            }
            if (!this.agent_no.equals("")) {
                output.writeString(9, this.agent_no);
            }
            if (!this.audit_status.equals("")) {
                output.writeString(10, this.audit_status);
            }
            if (!this.audit_time.equals("")) {
                output.writeString(11, this.audit_time);
            }
            if (!this.bank_branch.equals("")) {
                output.writeString(12, this.bank_branch);
            }
            if (!this.bank_no.equals("")) {
                output.writeString(13, this.bank_no);
            }
            if (!this.charter_name.equals("")) {
                output.writeString(14, this.charter_name);
            }
            if (!this.charter_no.equals("")) {
                output.writeString(15, this.charter_no);
            }
            if (!this.charter_valid_end.equals("")) {
                output.writeString(16, this.charter_valid_end);
            }
            if (!this.charter_valid_start.equals("")) {
                output.writeString(17, this.charter_valid_start);
            }
            if (!this.city.equals("")) {
                output.writeString(18, this.city);
            }
            if (!this.create_time.equals("")) {
                output.writeString(19, this.create_time);
            }
            if (!this.district.equals("")) {
                output.writeString(20, this.district);
            }
            if (!this.examination_opinions.equals("")) {
                output.writeString(21, this.examination_opinions);
            }
            if (!this.id.equals("")) {
                output.writeString(22, this.id);
            }
            if (!this.id_valid_end.equals("")) {
                output.writeString(23, this.id_valid_end);
            }
            if (!this.id_valid_start.equals("")) {
                output.writeString(24, this.id_valid_start);
            }
            if (!this.into_source.equals("")) {
                output.writeString(25, this.into_source);
            }
            if (!this.legal_person.equals("")) {
                output.writeString(26, this.legal_person);
            }
            if (!this.legal_person_id.equals("")) {
                output.writeString(27, this.legal_person_id);
            }
            if (!this.line_number.equals("")) {
                output.writeString(28, this.line_number);
            }
            if (!this.mcc.equals("")) {
                output.writeString(29, this.mcc);
            }
            if (!this.merchant_name.equals("")) {
                output.writeString(30, this.merchant_name);
            }
            if (!this.merchant_type.equals("")) {
                output.writeString(31, this.merchant_type);
            }
            if (!this.one_agent_no.equals("")) {
                output.writeString(32, this.one_agent_no);
            }
            if (!this.one_scope.equals("")) {
                output.writeString(33, this.one_scope);
            }
            if (!this.one_scope_name.equals("")) {
                output.writeString(34, this.one_scope_name);
            }
            if (!this.province.equals("")) {
                output.writeString(35, this.province);
            }
            if (!this.two_scope.equals("")) {
                output.writeString(36, this.two_scope);
            }
            if (!this.two_scope_name.equals("")) {
                output.writeString(37, this.two_scope_name);
            }
            if (!this.update_time.equals("")) {
                output.writeString(38, this.update_time);
            }
            super.writeTo(output);
        }

        /**
         * Parses one entry from a complete array.
         */
        public static MerchantEntryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerchantEntryInfo(), data);
        }

        /**
         * Reads one entry from the stream up to its end or limit.
         */
        public static MerchantEntryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerchantEntryInfo().mergeFrom(input);
        }
    }

    /**
     * List query filters in five strings, fields 1 to 5, and two int32 paging values, page in
     * field 6 and pageSize in field 7.
     */
    final class GetAcqMerInfoListRequest extends MessageNano {
        private static volatile GetAcqMerInfoListRequest[] _emptyArray;
        public String agentNo;
        public String auditStatus;
        public String createEndTime;
        public String createStartTime;
        public String merchantName;
        /**
         * Field 6, varint; 0 is the default and is not sent.
         */
        public int page;
        public int pageSize;

        /**
         * Shared empty array of this type.
         */
        public static GetAcqMerInfoListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAcqMerInfoListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetAcqMerInfoListRequest() {
            clear();
        }

        /**
         * Strings become "" and both paging values 0.
         */
        public GetAcqMerInfoListRequest clear() {
            agentNo = "";
            auditStatus = "";
            createEndTime = "";
            createStartTime = "";
            merchantName = "";
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Strings arrive on length-delimited tags 10 to 42 and the two ints on varint tags 48 and
         * 56.
         */
        @Override
        public GetAcqMerInfoListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    case 18: {
                        auditStatus = input.readString();
                        break;
                    }
                    case 26: {
                        createEndTime = input.readString();
                        break;
                    }
                    case 34: {
                        createStartTime = input.readString();
                        break;
                    }
                    case 42: {
                        merchantName = input.readString();
                        break;
                    }
                    // Tag 48 is field 6 with varint wire type (6 << 3 | 0); readInt32 keeps the
                    // low 32 bits of the varint.
                    case 48: {
                        page = input.readInt32();
                        break;
                    }
                    case 56: {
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

        /**
         * Zero paging values are omitted, so page 0 and an unset page look the same. Example: page
         * 3 costs 2 bytes, tag and value; a negative page costs 11, since int32 negatives are
         * sign-extended to a 10-byte varint.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            if (!this.auditStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.auditStatus);
            }
            if (!this.createEndTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.createEndTime);
            }
            if (!this.createStartTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.createStartTime);
            }
            if (!this.merchantName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.merchantName);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.page);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.pageSize);
            }
            return size;
        }

        /**
         * Writes the strings, then page and pageSize as varints when non-zero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            if (!this.auditStatus.equals("")) {
                output.writeString(2, this.auditStatus);
            }
            if (!this.createEndTime.equals("")) {
                output.writeString(3, this.createEndTime);
            }
            if (!this.createStartTime.equals("")) {
                output.writeString(4, this.createStartTime);
            }
            if (!this.merchantName.equals("")) {
                output.writeString(5, this.merchantName);
            }
            if (this.page != 0) {
                output.writeInt32(6, this.page);
            }
            if (this.pageSize != 0) {
                output.writeInt32(7, this.pageSize);
            }
            super.writeTo(output);
        }

        /**
         * Parses a request from a complete array.
         */
        public static GetAcqMerInfoListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAcqMerInfoListRequest(), data);
        }

        /**
         * Reads a request from the stream up to its end or limit.
         */
        public static GetAcqMerInfoListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetAcqMerInfoListRequest().mergeFrom(input);
        }
    }

    /**
     * Page of results: repeated MerchantEntryInfo in field 1, a result status in field 2 and an
     * int32 total in field 3.
     */
    final class GetAcqMerInfoListResponse extends MessageNano {
        private static volatile GetAcqMerInfoListResponse[] _emptyArray;
        public MerchantEntryInfo[] merchants;
        public CommonProto.ResultStatus status;
        /**
         * Field 3, varint on tag 24; 0 is not sent, so a missing total reads as 0.
         */
        public int total;

        /**
         * Shared empty array of this type.
         */
        public static GetAcqMerInfoListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAcqMerInfoListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetAcqMerInfoListResponse() {
            clear();
        }

        /**
         * merchants gets the shared empty array, status null and total 0.
         */
        public GetAcqMerInfoListResponse clear() {
            merchants = MerchantEntryInfo.emptyArray();
            status = null;
            total = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public GetAcqMerInfoListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is field 1; each run of consecutive entries grows merchants by
                        // its counted length.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = merchants == null ? 0 : merchants.length;
                        MerchantEntryInfo[] newArray = new MerchantEntryInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(merchants, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MerchantEntryInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new MerchantEntryInfo();
                        input.readMessage(newArray[i]);
                        merchants = newArray;
                        break;
                    }
                    case 18: {
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
                        break;
                    }
                    // Tag 24 is field 3 with varint wire type; a later value replaces an earlier
                    // one.
                    case 24: {
                        total = input.readInt32();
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
         * Example: two entries of 50 bytes each and total 2 give 2 × (1 + 1 + 50) + 2 = 106 bytes,
         * plus status if present.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.merchants != null && this.merchants.length > 0) {
                for (MerchantEntryInfo element : this.merchants) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.status);
            }
            if (this.total != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.total);
            }
            return size;
        }

        /**
         * Writes merchants, status, then total, following field numbers.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.merchants != null && this.merchants.length > 0) {
                for (MerchantEntryInfo element : this.merchants) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.status != null) {
                output.writeMessage(2, this.status);
            }
            if (this.total != 0) {
                output.writeInt32(3, this.total);
            }
            super.writeTo(output);
        }

        /**
         * Parses a response from a complete array.
         */
        public static GetAcqMerInfoListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAcqMerInfoListResponse(), data);
        }

        /**
         * Reads a response from the stream up to its end or limit.
         */
        public static GetAcqMerInfoListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetAcqMerInfoListResponse().mergeFrom(input);
        }
    }

    /**
     * Declares no fields; every instance serializes to nothing beyond the base class part, and
     * parsing discards whatever arrives.
     */
    final class GetAcqMerMccRequest extends MessageNano {
        private static volatile GetAcqMerMccRequest[] _emptyArray;

        /**
         * Shared empty array of this type.
         */
        public static GetAcqMerMccRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAcqMerMccRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetAcqMerMccRequest() {
            clear();
        }

        /**
         * With no fields, resetting only invalidates the cached size.
         */
        public GetAcqMerMccRequest clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every non-zero tag until the input ends.
         */
        @Override
        public GetAcqMerMccRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
         * Returns just the base size, which is the whole message size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Nothing to write beyond the base class part.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Parses a request from an array, keeping none of its content.
         */
        public static GetAcqMerMccRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAcqMerMccRequest(), data);
        }

        /**
         * Reads a request from the stream, skipping all its fields.
         */
        public static GetAcqMerMccRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetAcqMerMccRequest().mergeFrom(input);
        }
    }

    /**
     * A repeated MccItem list in field 1, each entry possibly a subtree, and a result status in
     * field 2.
     */
    final class GetAcqMerMccResponse extends MessageNano {
        private static volatile GetAcqMerMccResponse[] _emptyArray;
        public MccItem[] items;
        public CommonProto.ResultStatus status;

        /**
         * Shared empty array of this type.
         */
        public static GetAcqMerMccResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAcqMerMccResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetAcqMerMccResponse() {
            clear();
        }

        /**
         * items gets MccItem's shared empty array and status null.
         */
        public GetAcqMerMccResponse clear() {
            items = MccItem.emptyArray();
            status = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public GetAcqMerMccResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is field 1; each counted run of top-level entries is appended,
                        // and each entry parses its own children.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        MccItem[] newArray = new MccItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MccItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new MccItem();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    // Tag 18 merges into an existing status.
                    case 18: {
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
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
         * Each top-level entry's size includes its whole subtree, computed and cached recursively
         * by computeMessageSize.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (MccItem element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.status);
            }
            return size;
        }

        /**
         * Writes entries first, then status; each entry's length prefix comes from the size cached
         * during sizing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (MccItem element : this.items) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.status != null) {
                output.writeMessage(2, this.status);
            }
            super.writeTo(output);
        }

        /**
         * Parses a response and all nested entries from a complete array.
         */
        public static GetAcqMerMccResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAcqMerMccResponse(), data);
        }

        /**
         * Reads a response from the stream up to its end or limit.
         */
        public static GetAcqMerMccResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetAcqMerMccResponse().mergeFrom(input);
        }
    }

    /**
     * Two strings, agentNo in field 1 and functionNumber in field 2.
     */
    final class GetAcqMerRecSwitchRequest extends MessageNano {
        private static volatile GetAcqMerRecSwitchRequest[] _emptyArray;
        public String agentNo;
        public String functionNumber;

        /**
         * Shared empty array of this type.
         */
        public static GetAcqMerRecSwitchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAcqMerRecSwitchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetAcqMerRecSwitchRequest() {
            clear();
        }

        /**
         * Blanks both strings and invalidates the cached size.
         */
        public GetAcqMerRecSwitchRequest clear() {
            agentNo = "";
            functionNumber = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 and 18 fill agentNo and functionNumber; other tags are skipped.
         */
        @Override
        public GetAcqMerRecSwitchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    case 18: {
                        functionNumber = input.readString();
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
         * Example: agentNo of 8 characters and functionNumber "2" give (1 + 1 + 8) + (1 + 1 + 1) =
         * 13 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            if (!this.functionNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.functionNumber);
            }
            return size;
        }

        /**
         * Writes the non-empty strings in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            if (!this.functionNumber.equals("")) {
                output.writeString(2, this.functionNumber);
            }
            super.writeTo(output);
        }

        /**
         * Parses a request from a complete array.
         */
        public static GetAcqMerRecSwitchRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAcqMerRecSwitchRequest(), data);
        }

        /**
         * Reads a request from the stream up to its end or limit.
         */
        public static GetAcqMerRecSwitchRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetAcqMerRecSwitchRequest().mergeFrom(input);
        }
    }

    /**
     * Three strings in fields 1 to 3: accountNo, cardNo and city.
     */
    final class GetBankAndCnapRequest extends MessageNano {
        private static volatile GetBankAndCnapRequest[] _emptyArray;
        public String accountNo;
        public String cardNo;
        public String city;

        /**
         * Shared empty array of this type.
         */
        public static GetBankAndCnapRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetBankAndCnapRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetBankAndCnapRequest() {
            clear();
        }

        /**
         * Blanks the three strings and invalidates the cached size.
         */
        public GetBankAndCnapRequest clear() {
            accountNo = "";
            cardNo = "";
            city = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10, 18 and 26 fill the three strings; other tags are skipped.
         */
        @Override
        public GetBankAndCnapRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        accountNo = input.readString();
                        break;
                    }
                    case 18: {
                        cardNo = input.readString();
                        break;
                    }
                    case 26: {
                        city = input.readString();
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
         * Example: city of 6 UTF-8 bytes alone gives 1 + 1 + 6 = 8 bytes; the length counts
         * encoded bytes, not characters.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.accountNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.accountNo);
            }
            if (!this.cardNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.cardNo);
            }
            if (!this.city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.city);
            }
            return size;
        }

        /**
         * Writes fields 1 to 3 in order, each only when non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.accountNo.equals("")) {
                output.writeString(1, this.accountNo);
            }
            if (!this.cardNo.equals("")) {
                output.writeString(2, this.cardNo);
            }
            if (!this.city.equals("")) {
                output.writeString(3, this.city);
            }
            super.writeTo(output);
        }

        /**
         * Parses a request from a complete array.
         */
        public static GetBankAndCnapRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBankAndCnapRequest(), data);
        }

        /**
         * Reads a request from the stream up to its end or limit.
         */
        public static GetBankAndCnapRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetBankAndCnapRequest().mergeFrom(input);
        }
    }

    /**
     * A repeated BankItem list in field 1 and a result status in field 2.
     */
    final class GetBankAndCnapResponse extends MessageNano {
        private static volatile GetBankAndCnapResponse[] _emptyArray;
        public BankItem[] banks;
        public CommonProto.ResultStatus status;

        /**
         * Shared empty array of this type.
         */
        public static GetBankAndCnapResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetBankAndCnapResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetBankAndCnapResponse() {
            clear();
        }

        /**
         * banks gets the shared empty array and status null.
         */
        public GetBankAndCnapResponse clear() {
            banks = BankItem.emptyArray();
            status = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public GetBankAndCnapResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is field 1; consecutive bank entries are counted and appended as
                        // one block.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = banks == null ? 0 : banks.length;
                        BankItem[] newArray = new BankItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(banks, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new BankItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new BankItem();
                        input.readMessage(newArray[i]);
                        banks = newArray;
                        break;
                    }
                    // Tag 18 merges into an existing status.
                    case 18: {
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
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
         * Example: five BankItem entries of 25 bytes each add 5 × (1 + 1 + 25) = 135 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.banks != null && this.banks.length > 0) {
                for (BankItem element : this.banks) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.status);
            }
            return size;
        }

        /**
         * Writes the bank list and then status, with length prefixes from cached sizes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.banks != null && this.banks.length > 0) {
                for (BankItem element : this.banks) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.status != null) {
                output.writeMessage(2, this.status);
            }
            super.writeTo(output);
        }

        /**
         * Parses a response from a complete array.
         */
        public static GetBankAndCnapResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBankAndCnapResponse(), data);
        }

        /**
         * Reads a response from the stream up to its end or limit.
         */
        public static GetBankAndCnapResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetBankAndCnapResponse().mergeFrom(input);
        }
    }

    /**
     * Five strings in fields 1 to 5; the element type of GetBankAndCnapResponse.banks.
     */
    final class BankItem extends MessageNano {
        private static volatile BankItem[] _emptyArray;
        public String bankCode;
        public String bankName;
        public String cnapsNo;
        public String code;
        public String name;

        /**
         * Default array for GetBankAndCnapResponse.banks.
         */
        public static BankItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BankItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BankItem() {
            clear();
        }

        /**
         * Resets all five strings and invalidates the cached size.
         */
        public BankItem clear() {
            bankCode = "";
            bankName = "";
            cnapsNo = "";
            code = "";
            name = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 42 map to bankCode, bankName, cnapsNo, code and name.
         */
        @Override
        public BankItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        bankCode = input.readString();
                        break;
                    }
                    case 18: {
                        bankName = input.readString();
                        break;
                    }
                    case 26: {
                        cnapsNo = input.readString();
                        break;
                    }
                    case 34: {
                        code = input.readString();
                        break;
                    }
                    case 42: {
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
         * Example: cnapsNo of 12 digits alone gives 1 + 1 + 12 = 14 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.bankCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.bankCode);
            }
            if (!this.bankName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.bankName);
            }
            if (!this.cnapsNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.cnapsNo);
            }
            if (!this.code.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.code);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
            }
            return size;
        }

        /**
         * Writes non-empty strings in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.bankCode.equals("")) {
                output.writeString(1, this.bankCode);
            }
            if (!this.bankName.equals("")) {
                output.writeString(2, this.bankName);
            }
            if (!this.cnapsNo.equals("")) {
                output.writeString(3, this.cnapsNo);
            }
            if (!this.code.equals("")) {
                output.writeString(4, this.code);
            }
            if (!this.name.equals("")) {
                output.writeString(5, this.name);
            }
            super.writeTo(output);
        }

        /**
         * Parses one BankItem from a complete array.
         */
        public static BankItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BankItem(), data);
        }

        /**
         * Reads one BankItem from the stream up to its end or limit.
         */
        public static BankItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BankItem().mergeFrom(input);
        }
    }

    /**
     * Three strings, agentNo, merType and sn, in fields 1 to 3.
     */
    final class GetMerProductListRequest extends MessageNano {
        private static volatile GetMerProductListRequest[] _emptyArray;
        public String agentNo;
        public String merType;
        public String sn;

        /**
         * Shared empty array of this type.
         */
        public static GetMerProductListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMerProductListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMerProductListRequest() {
            clear();
        }

        /**
         * Blanks the three strings and invalidates the cached size.
         */
        public GetMerProductListRequest clear() {
            agentNo = "";
            merType = "";
            sn = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10, 18 and 26 fill the three strings; other tags are skipped.
         */
        @Override
        public GetMerProductListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    case 18: {
                        merType = input.readString();
                        break;
                    }
                    case 26: {
                        sn = input.readString();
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
         * Example: merType "1" and sn of 10 characters give (1 + 1 + 1) + (1 + 1 + 10) = 15 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            if (!this.merType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.merType);
            }
            if (!this.sn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.sn);
            }
            return size;
        }

        /**
         * Writes fields 1 to 3 in order when non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            if (!this.merType.equals("")) {
                output.writeString(2, this.merType);
            }
            if (!this.sn.equals("")) {
                output.writeString(3, this.sn);
            }
            super.writeTo(output);
        }

        /**
         * Parses a request from a complete array.
         */
        public static GetMerProductListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMerProductListRequest(), data);
        }

        /**
         * Reads a request from the stream up to its end or limit.
         */
        public static GetMerProductListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetMerProductListRequest().mergeFrom(input);
        }
    }

    /**
     * A repeated ProductItem list in field 1 and a result status in field 2.
     */
    final class GetMerProductListResponse extends MessageNano {
        private static volatile GetMerProductListResponse[] _emptyArray;
        public ProductItem[] products;
        public CommonProto.ResultStatus status;

        /**
         * Shared empty array of this type.
         */
        public static GetMerProductListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMerProductListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMerProductListResponse() {
            clear();
        }

        /**
         * products gets the shared empty array and status null.
         */
        public GetMerProductListResponse clear() {
            products = ProductItem.emptyArray();
            status = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public GetMerProductListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is field 1; each counted run of products is appended after
                        // existing ones.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = products == null ? 0 : products.length;
                        ProductItem[] newArray = new ProductItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(products, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ProductItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new ProductItem();
                        input.readMessage(newArray[i]);
                        products = newArray;
                        break;
                    }
                    // Tag 18 merges into an existing status.
                    case 18: {
                        if (status == null) {
                            status = new CommonProto.ResultStatus();
                        }
                        input.readMessage(status);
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
         * Each non-null product adds tag, length and body; null slots add nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.products != null && this.products.length > 0) {
                for (ProductItem element : this.products) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.status);
            }
            return size;
        }

        /**
         * Writes products, then status, with length prefixes from cached sizes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.products != null && this.products.length > 0) {
                for (ProductItem element : this.products) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.status != null) {
                output.writeMessage(2, this.status);
            }
            super.writeTo(output);
        }

        /**
         * Parses a response from a complete array.
         */
        public static GetMerProductListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMerProductListResponse(), data);
        }

        /**
         * Reads a response from the stream up to its end or limit.
         */
        public static GetMerProductListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetMerProductListResponse().mergeFrom(input);
        }
    }

    /**
     * Three strings, proDetail, proId and proName, in fields 1 to 3; the element type of
     * GetMerProductListResponse.products.
     */
    final class ProductItem extends MessageNano {
        private static volatile ProductItem[] _emptyArray;
        public String proDetail;
        public String proId;
        public String proName;

        /**
         * Default array for GetMerProductListResponse.products.
         */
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

        /**
         * Blanks the three strings and invalidates the cached size.
         */
        public ProductItem clear() {
            proDetail = "";
            proId = "";
            proName = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10, 18 and 26 fill the three strings; other tags are skipped.
         */
        @Override
        public ProductItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        proDetail = input.readString();
                        break;
                    }
                    case 18: {
                        proId = input.readString();
                        break;
                    }
                    case 26: {
                        proName = input.readString();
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
         * Example: proId "12" and proName of 9 UTF-8 bytes give (1 + 1 + 2) + (1 + 1 + 9) = 15
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.proDetail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.proDetail);
            }
            if (!this.proId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.proId);
            }
            if (!this.proName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.proName);
            }
            return size;
        }

        /**
         * Writes non-empty strings in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.proDetail.equals("")) {
                output.writeString(1, this.proDetail);
            }
            if (!this.proId.equals("")) {
                output.writeString(2, this.proId);
            }
            if (!this.proName.equals("")) {
                output.writeString(3, this.proName);
            }
            super.writeTo(output);
        }

        /**
         * Parses one product from a complete array.
         */
        public static ProductItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProductItem(), data);
        }

        /**
         * Reads one product from the stream up to its end or limit.
         */
        public static ProductItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ProductItem().mergeFrom(input);
        }
    }

    /**
     * Four strings in fields 1 to 4: agentNo, oneAgentNo, phone and proId.
     */
    final class GetServiceInfoByParamsRequest extends MessageNano {
        private static volatile GetServiceInfoByParamsRequest[] _emptyArray;
        public String agentNo;
        public String oneAgentNo;
        public String phone;
        public String proId;

        /**
         * Shared empty array of this type.
         */
        public static GetServiceInfoByParamsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetServiceInfoByParamsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetServiceInfoByParamsRequest() {
            clear();
        }

        /**
         * Blanks the four strings and invalidates the cached size.
         */
        public GetServiceInfoByParamsRequest clear() {
            agentNo = "";
            oneAgentNo = "";
            phone = "";
            proId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 34 fill the four strings; other tags are skipped.
         */
        @Override
        public GetServiceInfoByParamsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    case 18: {
                        oneAgentNo = input.readString();
                        break;
                    }
                    case 26: {
                        phone = input.readString();
                        break;
                    }
                    case 34: {
                        proId = input.readString();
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
         * Example: proId "3" and an 11-digit phone give (1 + 1 + 11) + (1 + 1 + 1) = 16 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            if (!this.oneAgentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.oneAgentNo);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.phone);
            }
            if (!this.proId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.proId);
            }
            return size;
        }

        /**
         * Writes fields 1 to 4 in order when non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            if (!this.oneAgentNo.equals("")) {
                output.writeString(2, this.oneAgentNo);
            }
            if (!this.phone.equals("")) {
                output.writeString(3, this.phone);
            }
            if (!this.proId.equals("")) {
                output.writeString(4, this.proId);
            }
            super.writeTo(output);
        }

        /**
         * Parses a request from a complete array.
         */
        public static GetServiceInfoByParamsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetServiceInfoByParamsRequest(), data);
        }

        /**
         * Reads a request from the stream up to its end or limit.
         */
        public static GetServiceInfoByParamsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetServiceInfoByParamsRequest().mergeFrom(input);
        }
    }

    /**
     * Four strings in fields 1 to 4: agentNode, bpId, merNo and oneAgentNo.
     */
    final class DataQueryRequest extends MessageNano {
        private static volatile DataQueryRequest[] _emptyArray;
        public String agentNode;
        public String bpId;
        public String merNo;
        public String oneAgentNo;

        /**
         * Shared empty array of this type.
         */
        public static DataQueryRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DataQueryRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DataQueryRequest() {
            clear();
        }

        /**
         * Blanks the four strings and invalidates the cached size.
         */
        public DataQueryRequest clear() {
            agentNode = "";
            bpId = "";
            merNo = "";
            oneAgentNo = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 34 fill the four strings; other tags are skipped.
         */
        @Override
        public DataQueryRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        bpId = input.readString();
                        break;
                    }
                    case 26: {
                        merNo = input.readString();
                        break;
                    }
                    case 34: {
                        oneAgentNo = input.readString();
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
         * Example: merNo of 15 characters alone gives 1 + 1 + 15 = 17 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNode);
            }
            if (!this.bpId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.bpId);
            }
            if (!this.merNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.merNo);
            }
            if (!this.oneAgentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.oneAgentNo);
            }
            return size;
        }

        /**
         * Writes non-empty strings in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNode.equals("")) {
                output.writeString(1, this.agentNode);
            }
            if (!this.bpId.equals("")) {
                output.writeString(2, this.bpId);
            }
            if (!this.merNo.equals("")) {
                output.writeString(3, this.merNo);
            }
            if (!this.oneAgentNo.equals("")) {
                output.writeString(4, this.oneAgentNo);
            }
            super.writeTo(output);
        }

        /**
         * Parses a request from a complete array.
         */
        public static DataQueryRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DataQueryRequest(), data);
        }

        /**
         * Reads a request from the stream up to its end or limit.
         */
        public static DataQueryRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DataQueryRequest().mergeFrom(input);
        }
    }

    /**
     * Query result: a MerchantInfo2 in field 1, two PaperItem lists in fields 2 and 3,
     * QueryLimitInfo and RateInfo2 lists in fields 4 and 5, and a result status in field 6.
     * photoRates and photos share one element type and are told apart only by tag.
     */
    final class DataQueryResponse extends MessageNano {
        private static volatile DataQueryResponse[] _emptyArray;
        public MerchantInfo2 merchantInfo;
        public PaperItem[] photoRates;
        public PaperItem[] photos;
        public QueryLimitInfo[] quotas;
        public RateInfo2[] rates;
        public CommonProto.ResultStatus resultStatus;

        /**
         * Shared empty array of this type.
         */
        public static DataQueryResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DataQueryResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DataQueryResponse() {
            clear();
        }

        /**
         * Nested fields become null and all four lists their element types' shared empty arrays.
         */
        public DataQueryResponse clear() {
            merchantInfo = null;
            photoRates = PaperItem.emptyArray();
            photos = PaperItem.emptyArray();
            quotas = QueryLimitInfo.emptyArray();
            rates = RateInfo2.emptyArray();
            resultStatus = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Merges the two nested fields into existing instances and appends runs of each repeated
         * field.
         */
        @Override
        public DataQueryResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (merchantInfo == null) {
                            merchantInfo = new MerchantInfo2();
                        }
                        input.readMessage(merchantInfo);
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2, photoRates; entries with tag 26 go to photos instead
                        // even though both hold PaperItem.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = photoRates == null ? 0 : photoRates.length;
                        PaperItem[] newArray = new PaperItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(photoRates, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PaperItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new PaperItem();
                        input.readMessage(newArray[i]);
                        photoRates = newArray;
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3, photos.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = photos == null ? 0 : photos.length;
                        PaperItem[] newArray = new PaperItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(photos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PaperItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new PaperItem();
                        input.readMessage(newArray[i]);
                        photos = newArray;
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4, quotas.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = quotas == null ? 0 : quotas.length;
                        QueryLimitInfo[] newArray = new QueryLimitInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(quotas, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new QueryLimitInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new QueryLimitInfo();
                        input.readMessage(newArray[i]);
                        quotas = newArray;
                        break;
                    }
                    case 42: {
                        // Tag 42 is field 5, rates, read as RateInfo2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = rates == null ? 0 : rates.length;
                        RateInfo2[] newArray = new RateInfo2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(rates, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RateInfo2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new RateInfo2();
                        input.readMessage(newArray[i]);
                        rates = newArray;
                        break;
                    }
                    // Tag 50 is field 6, merged into an existing resultStatus.
                    case 50: {
                        if (resultStatus == null) {
                            resultStatus = new CommonProto.ResultStatus();
                        }
                        input.readMessage(resultStatus);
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
         * Sums the nested record, every non-null list element and the status. Example:
         * merchantInfo of 20 bytes and three photos of 15 bytes each give (1 + 1 + 20) + 3 × (1 +
         * 1 + 15) = 73 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.merchantInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.merchantInfo);
            }
            if (this.photoRates != null && this.photoRates.length > 0) {
                for (PaperItem element : this.photoRates) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.photos != null && this.photos.length > 0) {
                for (PaperItem element : this.photos) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.quotas != null && this.quotas.length > 0) {
                for (QueryLimitInfo element : this.quotas) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.rates != null && this.rates.length > 0) {
                for (RateInfo2 element : this.rates) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (this.resultStatus != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.resultStatus);
            }
            return size;
        }

        /**
         * Writes fields 1 to 6 in order; each list element gets its own tag and cached-size length
         * prefix.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.merchantInfo != null) {
                output.writeMessage(1, this.merchantInfo);
            }
            if (this.photoRates != null && this.photoRates.length > 0) {
                for (PaperItem element : this.photoRates) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.photos != null && this.photos.length > 0) {
                for (PaperItem element : this.photos) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.quotas != null && this.quotas.length > 0) {
                for (QueryLimitInfo element : this.quotas) {
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.rates != null && this.rates.length > 0) {
                for (RateInfo2 element : this.rates) {
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.resultStatus != null) {
                output.writeMessage(6, this.resultStatus);
            }
            super.writeTo(output);
        }

        /**
         * Parses a response from a complete array.
         */
        public static DataQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DataQueryResponse(), data);
        }

        /**
         * Reads a response from the stream up to its end or limit.
         */
        public static DataQueryResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DataQueryResponse().mergeFrom(input);
        }
    }

    /**
     * Eleven rate strings in fields 1 to 11; the element type of merServiceRates in
     * AddMerchantRequest and rates in DataQueryResponse.
     */
    final class RateInfo2 extends MessageNano {
        private static volatile RateInfo2[] _emptyArray;
        public String capping;
        public String cardType;
        public String id;
        public String ldr1Max;
        public String ldr1Rate;
        public String ldr2Rate;
        public String rate;
        public String safeLine;
        public String serviceName;
        public String serviceTime;
        public String singleNumAmount;

        /**
         * Default array for both list fields of this type.
         */
        public static RateInfo2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RateInfo2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RateInfo2() {
            clear();
        }

        /**
         * Resets all eleven strings and invalidates the cached size.
         */
        public RateInfo2 clear() {
            capping = "";
            cardType = "";
            id = "";
            ldr1Max = "";
            ldr1Rate = "";
            ldr2Rate = "";
            rate = "";
            safeLine = "";
            serviceName = "";
            serviceTime = "";
            singleNumAmount = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 90 map the fields in declaration order; id is field 3 here, tag 26.
         */
        @Override
        public RateInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        capping = input.readString();
                        break;
                    }
                    case 18: {
                        cardType = input.readString();
                        break;
                    }
                    case 26: {
                        id = input.readString();
                        break;
                    }
                    case 34: {
                        ldr1Max = input.readString();
                        break;
                    }
                    case 42: {
                        ldr1Rate = input.readString();
                        break;
                    }
                    case 50: {
                        ldr2Rate = input.readString();
                        break;
                    }
                    case 58: {
                        rate = input.readString();
                        break;
                    }
                    case 66: {
                        safeLine = input.readString();
                        break;
                    }
                    case 74: {
                        serviceName = input.readString();
                        break;
                    }
                    case 82: {
                        serviceTime = input.readString();
                        break;
                    }
                    case 90: {
                        singleNumAmount = input.readString();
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
         * Example: capping "20" and rate "0.55" give (1 + 1 + 2) + (1 + 1 + 4) = 10 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.capping.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.capping);
            }
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.cardType);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.id);
            }
            if (!this.ldr1Max.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.ldr1Max);
            }
            if (!this.ldr1Rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.ldr1Rate);
            }
            if (!this.ldr2Rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.ldr2Rate);
            }
            if (!this.rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.rate);
            }
            if (!this.safeLine.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.safeLine);
            }
            if (!this.serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.serviceTime);
            }
            if (!this.singleNumAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.singleNumAmount);
            }
            return size;
        }

        /**
         * Writes non-empty strings in field order 1 to 11.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.capping.equals("")) {
                output.writeString(1, this.capping);
            }
            if (!this.cardType.equals("")) {
                output.writeString(2, this.cardType);
            }
            if (!this.id.equals("")) {
                output.writeString(3, this.id);
            }
            if (!this.ldr1Max.equals("")) {
                output.writeString(4, this.ldr1Max);
            }
            if (!this.ldr1Rate.equals("")) {
                output.writeString(5, this.ldr1Rate);
            }
            if (!this.ldr2Rate.equals("")) {
                output.writeString(6, this.ldr2Rate);
            }
            if (!this.rate.equals("")) {
                output.writeString(7, this.rate);
            }
            if (!this.safeLine.equals("")) {
                output.writeString(8, this.safeLine);
            }
            if (!this.serviceName.equals("")) {
                output.writeString(9, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                output.writeString(10, this.serviceTime);
            }
            if (!this.singleNumAmount.equals("")) {
                output.writeString(11, this.singleNumAmount);
            }
            super.writeTo(output);
        }

        /**
         * Parses one RateInfo2 from a complete array.
         */
        public static RateInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RateInfo2(), data);
        }

        /**
         * Reads one RateInfo2 from the stream up to its end or limit.
         */
        public static RateInfo2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RateInfo2().mergeFrom(input);
        }
    }

    /**
     * Four strings, industry, legalPerson, merchantName and merchantType, in fields 1 to 4; nested
     * as field 1 of DataQueryResponse.
     */
    final class MerchantInfo2 extends MessageNano {
        private static volatile MerchantInfo2[] _emptyArray;
        public String industry;
        public String legalPerson;
        public String merchantName;
        public String merchantType;

        /**
         * Shared empty array of this type.
         */
        public static MerchantInfo2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MerchantInfo2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MerchantInfo2() {
            clear();
        }

        /**
         * Blanks the four strings and invalidates the cached size.
         */
        public MerchantInfo2 clear() {
            industry = "";
            legalPerson = "";
            merchantName = "";
            merchantType = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 34 fill the four strings; other tags are skipped.
         */
        @Override
        public MerchantInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        industry = input.readString();
                        break;
                    }
                    case 18: {
                        legalPerson = input.readString();
                        break;
                    }
                    case 26: {
                        merchantName = input.readString();
                        break;
                    }
                    case 34: {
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
         * Example: merchantType "1" alone gives 1 + 1 + 1 = 3 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.industry.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.industry);
            }
            if (!this.legalPerson.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.legalPerson);
            }
            if (!this.merchantName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.merchantName);
            }
            if (!this.merchantType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.merchantType);
            }
            return size;
        }

        /**
         * Writes non-empty strings in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.industry.equals("")) {
                output.writeString(1, this.industry);
            }
            if (!this.legalPerson.equals("")) {
                output.writeString(2, this.legalPerson);
            }
            if (!this.merchantName.equals("")) {
                output.writeString(3, this.merchantName);
            }
            if (!this.merchantType.equals("")) {
                output.writeString(4, this.merchantType);
            }
            super.writeTo(output);
        }

        /**
         * Parses one MerchantInfo2 from a complete array.
         */
        public static MerchantInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MerchantInfo2(), data);
        }

        /**
         * Reads one MerchantInfo2 from the stream up to its end or limit.
         */
        public static MerchantInfo2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MerchantInfo2().mergeFrom(input);
        }
    }

    /**
     * A single string, idCardNo, in field 1; left empty, the request serializes to zero bytes.
     */
    final class RegAgeScopeRequest extends MessageNano {
        private static volatile RegAgeScopeRequest[] _emptyArray;
        public String idCardNo;

        /**
         * Shared empty array of this type.
         */
        public static RegAgeScopeRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RegAgeScopeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RegAgeScopeRequest() {
            clear();
        }

        /**
         * Blanks idCardNo and invalidates the cached size.
         */
        public RegAgeScopeRequest clear() {
            idCardNo = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 fills idCardNo; other tags are skipped.
         */
        @Override
        public RegAgeScopeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        idCardNo = input.readString();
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
         * Example: an 18-character idCardNo gives 1 + 1 + 18 = 20 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.idCardNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.idCardNo);
            }
            return size;
        }

        /**
         * Writes field 1 only when idCardNo is non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.idCardNo.equals("")) {
                output.writeString(1, this.idCardNo);
            }
            super.writeTo(output);
        }

        /**
         * Parses a request from a complete array.
         */
        public static RegAgeScopeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RegAgeScopeRequest(), data);
        }

        /**
         * Reads a request from the stream up to its end or limit.
         */
        public static RegAgeScopeRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RegAgeScopeRequest().mergeFrom(input);
        }
    }

    /**
     * Carries only a result status in field 1; null when the field was absent.
     */
    final class RegAgeScopeResponse extends MessageNano {
        private static volatile RegAgeScopeResponse[] _emptyArray;
        public CommonProto.ResultStatus resultStatus;

        /**
         * Shared empty array of this type.
         */
        public static RegAgeScopeResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RegAgeScopeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RegAgeScopeResponse() {
            clear();
        }

        /**
         * resultStatus becomes null, so an empty response parses to a null status.
         */
        public RegAgeScopeResponse clear() {
            resultStatus = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public RegAgeScopeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Creates resultStatus on first sight and merges repeats into it.
                    case 10: {
                        if (resultStatus == null) {
                            resultStatus = new CommonProto.ResultStatus();
                        }
                        input.readMessage(resultStatus);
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
         * A non-null resultStatus adds tag 10, its varint length and its body.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.resultStatus != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.resultStatus);
            }
            return size;
        }

        /**
         * The length prefix uses the size cached during sizing, so resultStatus must not change in
         * between.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.resultStatus != null) {
                output.writeMessage(1, this.resultStatus);
            }
            super.writeTo(output);
        }

        /**
         * Parses a response from a complete array.
         */
        public static RegAgeScopeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RegAgeScopeResponse(), data);
        }

        /**
         * Reads a response from the stream up to its end or limit.
         */
        public static RegAgeScopeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RegAgeScopeResponse().mergeFrom(input);
        }
    }

    /**
     * Six strings in fields 1 to 6 describing a stored file; the element type of infos in
     * GetAcqMerInfoDetailsResponse. The file itself travels only as a file_url string, not as
     * bytes.
     */
    final class AcqMerFileInfo extends MessageNano {
        private static volatile AcqMerFileInfo[] _emptyArray;
        public String acq_into_no;
        public String create_time;
        public String file_type;
        public String file_url;
        public String id;
        public String status;

        /**
         * Default array for GetAcqMerInfoDetailsResponse.infos.
         */
        public static AcqMerFileInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AcqMerFileInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AcqMerFileInfo() {
            clear();
        }

        /**
         * Resets the six strings and invalidates the cached size.
         */
        public AcqMerFileInfo clear() {
            acq_into_no = "";
            create_time = "";
            file_type = "";
            file_url = "";
            id = "";
            status = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 50 map to acq_into_no through status; other tags are skipped.
         */
        @Override
        public AcqMerFileInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        acq_into_no = input.readString();
                        break;
                    }
                    case 18: {
                        create_time = input.readString();
                        break;
                    }
                    case 26: {
                        file_type = input.readString();
                        break;
                    }
                    case 34: {
                        file_url = input.readString();
                        break;
                    }
                    case 42: {
                        id = input.readString();
                        break;
                    }
                    case 50: {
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
         * Example: file_type "1" and a 40-character file_url give (1 + 1 + 1) + (1 + 1 + 40) = 45
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.acq_into_no.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.acq_into_no);
            }
            if (!this.create_time.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.create_time);
            }
            if (!this.file_type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.file_type);
            }
            if (!this.file_url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.file_url);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.id);
            }
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.status);
            }
            return size;
        }

        /**
         * Writes non-empty strings in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.acq_into_no.equals("")) {
                output.writeString(1, this.acq_into_no);
            }
            if (!this.create_time.equals("")) {
                output.writeString(2, this.create_time);
            }
            if (!this.file_type.equals("")) {
                output.writeString(3, this.file_type);
            }
            if (!this.file_url.equals("")) {
                output.writeString(4, this.file_url);
            }
            if (!this.id.equals("")) {
                output.writeString(5, this.id);
            }
            if (!this.status.equals("")) {
                output.writeString(6, this.status);
            }
            super.writeTo(output);
        }

        /**
         * Parses one AcqMerFileInfo from a complete array.
         */
        public static AcqMerFileInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AcqMerFileInfo(), data);
        }

        /**
         * Reads one AcqMerFileInfo from the stream up to its end or limit.
         */
        public static AcqMerFileInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AcqMerFileInfo().mergeFrom(input);
        }
    }

    /**
     * Eighteen limit strings in fields 1 to 18. Field numbers differ from LimitItem and
     * QueryLimitInfo, so bytes of one cannot be read as another.
     */
    final class ServiceLimitModel extends MessageNano {
        private static volatile ServiceLimitModel[] _emptyArray;
        public String cardType;
        public String countAmount;
        public String dayAmount;
        public String dayCardAmount;
        /**
         * Field 5; the name is used as spelled, and renaming it would not change the wire format,
         * which depends only on the field number.
         */
        public String dayCardConut;
        public String dayCardLargest;
        public String dayCardLargestCount;
        public String fixedLimit;
        public String fixedQuota;
        public String id;
        public String minAmount;
        public String minimumAmount;
        public String serviceId;
        public String serviceName;
        public String serviceTime;
        public String singleDayLargest;
        public String singleLargest;
        public String timeType;

        /**
         * Shared empty array of this type.
         */
        public static ServiceLimitModel[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ServiceLimitModel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ServiceLimitModel() {
            clear();
        }

        /**
         * Resets all eighteen strings and invalidates the cached size.
         */
        public ServiceLimitModel clear() {
            cardType = "";
            countAmount = "";
            dayAmount = "";
            dayCardAmount = "";
            dayCardConut = "";
            dayCardLargest = "";
            dayCardLargestCount = "";
            fixedLimit = "";
            fixedQuota = "";
            id = "";
            minAmount = "";
            minimumAmount = "";
            serviceId = "";
            serviceName = "";
            serviceTime = "";
            singleDayLargest = "";
            singleLargest = "";
            timeType = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Maps tag 8n + 2 to field n, from 10 for cardType up to 146 for timeType.
         */
        @Override
        public ServiceLimitModel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        cardType = input.readString();
                        break;
                    }
                    case 18: {
                        countAmount = input.readString();
                        break;
                    }
                    case 26: {
                        dayAmount = input.readString();
                        break;
                    }
                    case 34: {
                        dayCardAmount = input.readString();
                        break;
                    }
                    case 42: {
                        dayCardConut = input.readString();
                        break;
                    }
                    case 50: {
                        dayCardLargest = input.readString();
                        break;
                    }
                    case 58: {
                        dayCardLargestCount = input.readString();
                        break;
                    }
                    case 66: {
                        fixedLimit = input.readString();
                        break;
                    }
                    case 74: {
                        fixedQuota = input.readString();
                        break;
                    }
                    case 82: {
                        id = input.readString();
                        break;
                    }
                    case 90: {
                        minAmount = input.readString();
                        break;
                    }
                    case 98: {
                        minimumAmount = input.readString();
                        break;
                    }
                    case 106: {
                        serviceId = input.readString();
                        break;
                    }
                    case 114: {
                        serviceName = input.readString();
                        break;
                    }
                    case 122: {
                        serviceTime = input.readString();
                        break;
                    }
                    // Tags 130, 138 and 146 are fields 16 to 18 and take two bytes on the wire.
                    case 130: {
                        singleDayLargest = input.readString();
                        break;
                    }
                    case 138: {
                        singleLargest = input.readString();
                        break;
                    }
                    case 146: {
                        timeType = input.readString();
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
         * Fields 16 to 18 cost one extra tag byte. Example: singleLargest "5000", field 17, takes
         * 2 + 1 + 4 = 7 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.cardType);
            }
            if (!this.countAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.countAmount);
            }
            if (!this.dayAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.dayAmount);
            }
            if (!this.dayCardAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.dayCardAmount);
            }
            if (!this.dayCardConut.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.dayCardConut);
            }
            if (!this.dayCardLargest.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.dayCardLargest);
            }
            if (!this.dayCardLargestCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.dayCardLargestCount);
            }
            if (!this.fixedLimit.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.fixedLimit);
            }
            if (!this.fixedQuota.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.fixedQuota);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.id);
            }
            if (!this.minAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.minAmount);
            }
            if (!this.minimumAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.minimumAmount);
            }
            if (!this.serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.serviceTime);
            }
            if (!this.singleDayLargest.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.singleDayLargest);
            }
            if (!this.singleLargest.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.singleLargest);
            }
            if (!this.timeType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.timeType);
            }
            return size;
        }

        /**
         * Writes non-empty strings in field order 1 to 18.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.cardType.equals("")) {
                output.writeString(1, this.cardType);
            }
            if (!this.countAmount.equals("")) {
                output.writeString(2, this.countAmount);
            }
            if (!this.dayAmount.equals("")) {
                output.writeString(3, this.dayAmount);
            }
            if (!this.dayCardAmount.equals("")) {
                output.writeString(4, this.dayCardAmount);
            }
            if (!this.dayCardConut.equals("")) {
                output.writeString(5, this.dayCardConut);
            }
            if (!this.dayCardLargest.equals("")) {
                output.writeString(6, this.dayCardLargest);
            }
            if (!this.dayCardLargestCount.equals("")) {
                output.writeString(7, this.dayCardLargestCount);
            }
            if (!this.fixedLimit.equals("")) {
                output.writeString(8, this.fixedLimit);
            }
            if (!this.fixedQuota.equals("")) {
                output.writeString(9, this.fixedQuota);
            }
            if (!this.id.equals("")) {
                output.writeString(10, this.id);
            }
            if (!this.minAmount.equals("")) {
                output.writeString(11, this.minAmount);
            }
            if (!this.minimumAmount.equals("")) {
                output.writeString(12, this.minimumAmount);
            }
            if (!this.serviceId.equals("")) {
                output.writeString(13, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                output.writeString(14, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                output.writeString(15, this.serviceTime);
            }
            if (!this.singleDayLargest.equals("")) {
                output.writeString(16, this.singleDayLargest);
            }
            if (!this.singleLargest.equals("")) {
                output.writeString(17, this.singleLargest);
            }
            if (!this.timeType.equals("")) {
                output.writeString(18, this.timeType);
            }
            super.writeTo(output);
        }

        /**
         * Parses one ServiceLimitModel from a complete array.
         */
        public static ServiceLimitModel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ServiceLimitModel(), data);
        }

        /**
         * Reads one ServiceLimitModel from the stream up to its end or limit.
         */
        public static ServiceLimitModel parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ServiceLimitModel().mergeFrom(input);
        }
    }

    /**
     * Seventeen rate strings in fields 1 to 17; amount is field 1, which shifts every other field
     * by one against RateItem.
     */
    final class ServiceRateModel extends MessageNano {
        private static volatile ServiceRateModel[] _emptyArray;
        public String amount;
        public String capping;
        public String cardType;
        public String fixedRate;
        public String id;
        public String ldr1Max;
        public String ldr1Rate;
        public String ldr2Rate;
        public String rate;
        public String rateCode;
        public String rateType;
        public String safeLine;
        public String serviceId;
        public String serviceName;
        public String serviceTime;
        public String singleNumAmount;
        public String timeType;

        /**
         * Shared empty array of this type.
         */
        public static ServiceRateModel[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ServiceRateModel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ServiceRateModel() {
            clear();
        }

        /**
         * Resets all seventeen strings and invalidates the cached size.
         */
        public ServiceRateModel clear() {
            amount = "";
            capping = "";
            cardType = "";
            fixedRate = "";
            id = "";
            ldr1Max = "";
            ldr1Rate = "";
            ldr2Rate = "";
            rate = "";
            rateCode = "";
            rateType = "";
            safeLine = "";
            serviceId = "";
            serviceName = "";
            serviceTime = "";
            singleNumAmount = "";
            timeType = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Maps tag 8n + 2 to field n, from 10 for amount up to 138 for timeType.
         */
        @Override
        public ServiceRateModel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        amount = input.readString();
                        break;
                    }
                    case 18: {
                        capping = input.readString();
                        break;
                    }
                    case 26: {
                        cardType = input.readString();
                        break;
                    }
                    case 34: {
                        fixedRate = input.readString();
                        break;
                    }
                    case 42: {
                        id = input.readString();
                        break;
                    }
                    case 50: {
                        ldr1Max = input.readString();
                        break;
                    }
                    case 58: {
                        ldr1Rate = input.readString();
                        break;
                    }
                    case 66: {
                        ldr2Rate = input.readString();
                        break;
                    }
                    case 74: {
                        rate = input.readString();
                        break;
                    }
                    case 82: {
                        rateCode = input.readString();
                        break;
                    }
                    case 90: {
                        rateType = input.readString();
                        break;
                    }
                    case 98: {
                        safeLine = input.readString();
                        break;
                    }
                    case 106: {
                        serviceId = input.readString();
                        break;
                    }
                    case 114: {
                        serviceName = input.readString();
                        break;
                    }
                    case 122: {
                        serviceTime = input.readString();
                        break;
                    }
                    // Tags 130 and 138 are fields 16 and 17, each read from a two-byte varint tag.
                    case 130: {
                        singleNumAmount = input.readString();
                        break;
                    }
                    case 138: {
                        timeType = input.readString();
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
         * Fields 16 and 17 cost one extra tag byte. Example: timeType "1" in field 17 takes 2 + 1
         * + 1 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.amount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.amount);
            }
            if (!this.capping.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.capping);
            }
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.cardType);
            }
            if (!this.fixedRate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.fixedRate);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.id);
            }
            if (!this.ldr1Max.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.ldr1Max);
            }
            if (!this.ldr1Rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.ldr1Rate);
            }
            if (!this.ldr2Rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.ldr2Rate);
            }
            if (!this.rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.rate);
            }
            if (!this.rateCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.rateCode);
            }
            if (!this.rateType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.rateType);
            }
            if (!this.safeLine.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.safeLine);
            }
            if (!this.serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.serviceTime);
            }
            if (!this.singleNumAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.singleNumAmount);
            }
            if (!this.timeType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.timeType);
            }
            return size;
        }

        /**
         * Writes non-empty strings in field order 1 to 17.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.amount.equals("")) {
                output.writeString(1, this.amount);
            }
            if (!this.capping.equals("")) {
                output.writeString(2, this.capping);
            }
            if (!this.cardType.equals("")) {
                output.writeString(3, this.cardType);
            }
            if (!this.fixedRate.equals("")) {
                output.writeString(4, this.fixedRate);
            }
            if (!this.id.equals("")) {
                output.writeString(5, this.id);
            }
            if (!this.ldr1Max.equals("")) {
                output.writeString(6, this.ldr1Max);
            }
            if (!this.ldr1Rate.equals("")) {
                output.writeString(7, this.ldr1Rate);
            }
            if (!this.ldr2Rate.equals("")) {
                output.writeString(8, this.ldr2Rate);
            }
            if (!this.rate.equals("")) {
                output.writeString(9, this.rate);
            }
            if (!this.rateCode.equals("")) {
                output.writeString(10, this.rateCode);
            }
            if (!this.rateType.equals("")) {
                output.writeString(11, this.rateType);
            }
            if (!this.safeLine.equals("")) {
                output.writeString(12, this.safeLine);
            }
            if (!this.serviceId.equals("")) {
                output.writeString(13, this.serviceId);
            }
            if (!this.serviceName.equals("")) {
                output.writeString(14, this.serviceName);
            }
            if (!this.serviceTime.equals("")) {
                output.writeString(15, this.serviceTime);
            }
            if (!this.singleNumAmount.equals("")) {
                output.writeString(16, this.singleNumAmount);
            }
            if (!this.timeType.equals("")) {
                output.writeString(17, this.timeType);
            }
            super.writeTo(output);
        }

        /**
         * Parses one ServiceRateModel from a complete array.
         */
        public static ServiceRateModel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ServiceRateModel(), data);
        }

        /**
         * Reads one ServiceRateModel from the stream up to its end or limit.
         */
        public static ServiceRateModel parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ServiceRateModel().mergeFrom(input);
        }
    }
}
