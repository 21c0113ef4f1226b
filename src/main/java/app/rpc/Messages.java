/*
 * Defines protocol buffer message classes on the nano runtime; each keeps its fields as public
 * members and converts itself to and from the protobuf wire format. Every class follows the same
 * cycle. clear() sets field defaults and marks the cached size as unknown. mergeFrom reads tags
 * until the input ends, assigning singular fields and appending to repeated ones.
 * computeSerializedSize adds up the bytes of each non-default field, and writeTo emits those same
 * fields in ascending field-number order. Container classes nest the others, so reading and
 * writing recurse through readMessage and writeMessage, and default values are never written.
 */
package app.rpc;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Acts only as a namespace: it declares no methods, and each class nested in an interface is
 * implicitly public and static, so callers refer to Messages.Profile, Messages.Document and so on.
 */
public interface Messages {

    /**
     * Eight string fields numbered 1 to 8, all length-delimited, so their tags run 10, 18, 26 and
     * so on up to 66: field number times eight, plus wire type 2.
     */
    final class Profile extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray(). It is volatile so that a thread
         * reading it as non-null outside the lock also sees a fully built array.
         */
        private static volatile Profile[] emptyArrayCache;
        public String name;
        public String email;
        public String phone;
        public String street;
        public String city;
        public String region;
        public String country;
        public String postalCode;

        /**
         * Runs clear() so every string starts as "" rather than null. computeSerializedSize and
         * writeTo call equals on each field, so they depend on this.
         */
        public Profile() {
            clear();
        }
        /**
         * Double-checked lazy initialisation. The unlocked null test keeps later calls free of
         * locking, and the second test under the library-wide LAZY_INIT_LOCK stops two racing
         * threads from each installing their own array.
         */
        public static Profile[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Profile[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Builds a fresh Profile and merges the stream into it. Reading stops at end of input or
         * at an end-group tag, and this path does not check that the last tag read was 0.
         */
        public static Profile parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Profile().mergeFrom(input);
        }
        /**
         * MessageNano.mergeFrom wraps the whole array, parses it into the new instance and reports
         * malformed or truncated bytes as InvalidProtocolBufferNanoException rather than a plain
         * IOException.
         */
        public static Profile parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Profile(), data);
        }

        /**
         * Resets every string to "" and returns this so calls can chain; a Profile reused for a
         * second parse should pass through here first, because mergeFrom only overwrites fields
         * present in the input.
         */
        public Profile clear() {
            name = "";
            email = "";
            phone = "";
            street = "";
            city = "";
            region = "";
            country = "";
            postalCode = "";
            // A cachedSize of -1 tells the base class that the size must be recomputed before it
            // is used again as a length prefix.
            cachedSize = -1;
            return this;
        }

        /**
         * Loops over tags until the input runs out. Tag 0 means the buffer is exhausted, and each
         * known tag overwrites its field, so a field repeated in the stream keeps its last value.
         * Any other tag goes to parseUnknownField, which returns false on an end-group tag and so
         * ends this message. Fields absent from the input keep their previous values.
         */
        @Override
        public Profile mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2; readString reads a varint byte count,
                    // then that many UTF-8 bytes.
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        email = input.readString();
                        break;
                    }
                    case 26: {
                        phone = input.readString();
                        break;
                    }
                    case 34: {
                        street = input.readString();
                        break;
                    }
                    case 42: {
                        city = input.readString();
                        break;
                    }
                    case 50: {
                        region = input.readString();
                        break;
                    }
                    case 58: {
                        country = input.readString();
                        break;
                    }
                    case 66: {
                        postalCode = input.readString();
                        break;
                    }
                    // Unrecognised fields are skipped and not stored, so a parse-then-write round
                    // trip drops any field this class does not declare.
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
         * Starts from the base-class amount and adds the tag, length prefix and UTF-8 bytes for
         * each non-empty string. For example, name = "abc" adds computeStringSize(1, "abc") = 1
         * tag byte + 1 length byte + 3 data bytes = 5. The skip tests here must stay identical to
         * those in writeTo, because this sum becomes the length prefix when the message is nested.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Empty strings add nothing, matching writeTo, which omits them.
            if (!this.name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.email.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.email);
            }
            if (!this.phone.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.phone);
            }
            if (!this.street.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.street);
            }
            if (!this.city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.city);
            }
            if (!this.region.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.region);
            }
            if (!this.country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.country);
            }
            if (!this.postalCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.postalCode);
            }
            // With every field empty the result is just the base-class amount, and writeTo then
            // emits no bytes of its own.
            return size;
        }

        /**
         * Writes each non-empty string in field order 1 to 8, using the same tests as
         * computeSerializedSize. An empty field is left out, so on reading it comes back as "",
         * exactly like a field that was never set.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.email.equals("")) {
                output.writeString(2, this.email);
            }
            if (!this.phone.equals("")) {
                output.writeString(3, this.phone);
            }
            if (!this.street.equals("")) {
                output.writeString(4, this.street);
            }
            if (!this.city.equals("")) {
                output.writeString(5, this.city);
            }
            if (!this.region.equals("")) {
                output.writeString(6, this.region);
            }
            if (!this.country.equals("")) {
                output.writeString(7, this.country);
            }
            if (!this.postalCode.equals("")) {
                output.writeString(8, this.postalCode);
            }
            // Base-class output follows the declared fields.
            super.writeTo(output);
        }
    }

    /**
     * Holds one repeated message field, links, at field 1 (tag 10); each Link is written as a
     * separate length-prefixed entry.
     */
    final class LinkList extends MessageNano {
        private static volatile LinkList[] emptyArrayCache;
        /**
         * After clear() this is never null. It starts as Link's shared empty array, and mergeFrom
         * replaces it with a larger copy on each run of entries.
         */
        public Link[] links;

        public LinkList() {
            clear();
        }
        /**
         * Returns one shared zero-length LinkList array, built at most once under the library
         * lock.
         */
        public static LinkList[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new LinkList[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new LinkList from the stream; the links array is built up across all runs of
         * tag 10 it meets.
         */
        public static LinkList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LinkList().mergeFrom(input);
        }
        /**
         * Whole-buffer parse; a truncated Link inside the bytes surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static LinkList parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LinkList(), data);
        }

        public LinkList clear() {
            // Uses Link's shared empty array instead of null, so callers can iterate links
            // straight away and clearing allocates nothing.
            links = Link.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Reads tags until 0 or an end-group tag. Repeated links are appended, never replaced, so
         * merging twice into one LinkList without clear() concatenates both lists.
         */
        @Override
        public LinkList mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Handles a whole run of consecutive tag-10 entries at once.
                    // getRepeatedFieldArrayLength counts how many identical tags follow in a row,
                    // counting the one just read, then returns the stream to just after that first
                    // tag.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Appends to what is already there. With 2 existing links and a run of 3,
                        // newArray has length 5: slots 0 to 1 are copied, and slots 2 to 4 are
                        // filled from the stream.
                        int i = this.links == null ? 0 : this.links.length;
                        Link[] newArray = new Link[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.links, 0, newArray, 0, i);
                        }
                        // Reads every element except the last. After each message, readTag
                        // consumes the next tag, which the earlier count guarantees is another 10.
                        while (i < newArray.length - 1) {
                            newArray[i] = new Link();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The final element is read without consuming a tag, so the outer loop's
                        // readTag sees whichever field follows the run.
                        newArray[i] = new Link();
                        input.readMessage(newArray[i]);
                        this.links = newArray;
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
            // Each non-null element costs a one-byte tag, a varint length and its own size.
            // computeMessageSize also records that inner size in the element, and writeMessage
            // later reuses it as the length prefix.
            if (this.links != null && this.links.length > 0) {
                for (int i = 0; i < this.links.length; i++) {
                    Link element = this.links[i];
                    // Null slots are skipped here and in writeTo alike, so they vanish from the
                    // encoding instead of raising an error.
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each element is written with its own tag 10; message fields are never packed.
            if (this.links != null && this.links.length > 0) {
                for (int i = 0; i < this.links.length; i++) {
                    Link element = this.links[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Wraps a single string, value, at field 1 (tag 10). An empty value contributes no bytes of
     * its own.
     */
    final class Tag extends MessageNano {
        private static volatile Tag[] emptyArrayCache;
        public String value;

        public Tag() {
            clear();
        }
        /**
         * Returns one shared zero-length Tag array, created at most once.
         */
        public static Tag[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Tag[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Tag from the stream, stopping at tag 0 or an end-group tag.
         */
        public static Tag parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Tag().mergeFrom(input);
        }
        public static Tag parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tag(), data);
        }

        /**
         * Sets value back to "" and marks the cached size as unknown.
         */
        public Tag clear() {
            value = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Has a single known tag, 10. If field 1 appears twice, the later value replaces the
         * earlier one.
         */
        @Override
        public Tag mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        value = input.readString();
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
         * An empty value adds nothing. Otherwise it adds 1 tag byte, a varint length and the UTF-8
         * byte count; for example, "hi" gives 1 + 1 + 2 = 4.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.value.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.value);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes only a non-empty value, mirroring the size test above so the two always
            // agree.
            if (!this.value.equals("")) {
                output.writeString(1, this.value);
            }
            super.writeTo(output);
        }
    }

    /**
     * Same single-string layout as Tag and Nickname (one string at field 1, tag 10), so the three
     * classes encode to identical bytes for the same text.
     */
    final class Title extends MessageNano {
        private static volatile Title[] emptyArrayCache;
        public String value;

        public Title() {
            clear();
        }

        /**
         * Returns one shared zero-length Title array, created lazily under the library lock.
         */
        public static Title[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Title[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Title from the stream.
         */
        public static Title parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Title().mergeFrom(input);
        }
        public static Title parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Title(), data);
        }

        /**
         * Sets value to "" so the equals tests in computeSerializedSize and writeTo have a
         * non-null string.
         */
        public Title clear() {
            value = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Unknown fields before or after field 1 are skipped, and the loop ends at tag 0 or an
         * end-group tag.
         */
        @Override
        public Title mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        value = input.readString();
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
         * A value longer than 127 bytes needs a two-byte length prefix; for example, 200 bytes of
         * text gives 1 + 2 + 200 = 203.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes only a non-empty value; an empty title and a missing one both read back as
            // "".
            if (!this.value.equals("")) {
                output.writeString(1, this.value);
            }
            super.writeTo(output);
        }
    }

    /**
     * Another single-string message: value at field 1, tag 10.
     */
    final class Nickname extends MessageNano {
        private static volatile Nickname[] emptyArrayCache;
        public String value;

        public Nickname() {
            clear();
        }
        /**
         * Returns one shared zero-length Nickname array, created at most once.
         */
        public static Nickname[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Nickname[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Nickname from the stream.
         */
        public static Nickname parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Nickname().mergeFrom(input);
        }
        public static Nickname parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Nickname(), data);
        }

        /**
         * Clears value to "" and marks the size for recomputation.
         */
        public Nickname clear() {
            value = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Reads until tag 0 or an end-group tag; only tag 10 sets a field, and a later occurrence
         * overwrites an earlier one.
         */
        @Override
        public Nickname mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        value = input.readString();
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
         * computeStringSize counts UTF-8 bytes, not chars. A value of two characters that each
         * encode to 3 bytes adds 1 + 1 + 6 = 8.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.value.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.value);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Omits an empty value, keeping the output in step with the size just computed.
            if (!this.value.equals("")) {
                output.writeString(1, this.value);
            }
            super.writeTo(output);
        }
    }

    /**
     * Pairs a flag with a repeated message. enabled is field 1, a varint with tag 8; sections is
     * field 2, with tag 18, and each entry is a nested Section.
     */
    final class Group extends MessageNano {
        private static volatile Group[] emptyArrayCache;
        /**
         * Written only when true, so false and absent read back the same.
         */
        public boolean enabled;
        /**
         * Never null after clear(); mergeFrom grows it run by run.
         */
        public Section[] sections;

        public Group() {
            clear();
        }

        /**
         * Returns one shared zero-length Group array, created lazily.
         */
        public static Group[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Group[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Group; the sections from every run of tag 18 end up in one array.
         */
        public static Group parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Group().mergeFrom(input);
        }
        public static Group parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Group(), data);
        }

        /**
         * Resets enabled to false and points sections at Section's shared empty array.
         */
        public Group clear() {
            enabled = false;
            sections = Section.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Reads tags until 0 or an end-group tag. enabled takes its last value, and sections keep
         * accumulating.
         */
        @Override
        public Group mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0; readBool treats any non-zero varint as
                    // true.
                    case 8: {
                        enabled = input.readBool();
                        break;
                    }
                    // Same run-based append as the other repeated fields. The run of tag 18 is
                    // counted, existing sections are kept, and new ones follow them.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = this.sections == null ? 0 : this.sections.length;
                        Section[] newArray = new Section[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.sections, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Section();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next Section, already known to be 18 from
                            // the count.
                            input.readTag();
                            i++;
                        }
                        // The last Section in the run is read without taking a tag, handing
                        // control back to the outer loop.
                        newArray[i] = new Section();
                        input.readMessage(newArray[i]);
                        this.sections = newArray;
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
            // computeBoolSize(1, true) is 2: one tag byte and one value byte.
            if (this.enabled) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
            }
            // Each non-null Section adds a tag byte, a length varint and its own size, which is
            // cached in the element for writeTo.
            if (this.sections != null && this.sections.length > 0) {
                for (int i = 0; i < this.sections.length; i++) {
                    Section element = this.sections[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A false flag is omitted, keeping writeTo in step with computeSerializedSize.
            if (this.enabled) {
                output.writeBool(1, this.enabled);
            }
            // Sections are written one tagged entry each, in array order, skipping null slots.
            if (this.sections != null && this.sections.length > 0) {
                for (int i = 0; i < this.sections.length; i++) {
                    Section element = this.sections[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Eight strings at field numbers 1 to 8, the same wire layout as Profile. Bytes of one parse
     * into the other, with fields matched by number rather than by name.
     */
    final class Section extends MessageNano {
        private static volatile Section[] emptyArrayCache;
        public String heading;
        public String body;
        public String note;
        public String caption;
        public String label;
        public String link;
        public String style;
        public String footer;

        public Section() {
            clear();
        }

        /**
         * Returns Section's shared zero-length array, which Group.clear() and Document.clear()
         * assign to their sections fields.
         */
        public static Section[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Section[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Section from the stream.
         */
        public static Section parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Section().mergeFrom(input);
        }
        /**
         * Whole-buffer parse into a fresh Section.
         */
        public static Section parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Section(), data);
        }

        /**
         * Sets all eight strings to "" and marks the cached size as unknown.
         */
        public Section clear() {
            heading = "";
            body = "";
            note = "";
            caption = "";
            label = "";
            link = "";
            style = "";
            footer = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 66 rise in steps of 8, because each step is the next field number with
         * wire type 2.
         */
        @Override
        public Section mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        heading = input.readString();
                        break;
                    }
                    case 18: {
                        body = input.readString();
                        break;
                    }
                    case 26: {
                        note = input.readString();
                        break;
                    }
                    case 34: {
                        caption = input.readString();
                        break;
                    }
                    case 42: {
                        label = input.readString();
                        break;
                    }
                    case 50: {
                        link = input.readString();
                        break;
                    }
                    case 58: {
                        style = input.readString();
                        break;
                    }
                    case 66: {
                        footer = input.readString();
                        break;
                    }
                    // Skips unknown fields; returning on an end-group tag ends this Section.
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
         * Each string is sized only if non-empty. For example, heading = "A" with all others empty
         * gives 1 + 1 + 1 = 3 on top of the base amount.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.heading.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.heading);
            }
            if (!this.body.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.body);
            }
            if (!this.note.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.note);
            }
            if (!this.caption.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.caption);
            }
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.label);
            }
            if (!this.link.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.link);
            }
            if (!this.style.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.style);
            }
            if (!this.footer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.footer);
            }
            return size;
        }

        /**
         * Writes fields 1 to 8 in order, each only when non-empty, matching the size computed
         * above.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.heading.equals("")) {
                output.writeString(1, this.heading);
            }
            if (!this.body.equals("")) {
                output.writeString(2, this.body);
            }
            if (!this.note.equals("")) {
                output.writeString(3, this.note);
            }
            if (!this.caption.equals("")) {
                output.writeString(4, this.caption);
            }
            if (!this.label.equals("")) {
                output.writeString(5, this.label);
            }
            if (!this.link.equals("")) {
                output.writeString(6, this.link);
            }
            if (!this.style.equals("")) {
                output.writeString(7, this.style);
            }
            if (!this.footer.equals("")) {
                output.writeString(8, this.footer);
            }
            super.writeTo(output);
        }
    }

    /**
     * Mixes a varint with strings. timestamp is field 1, read as int64 (tag 8); title, author and
     * source are fields 2 to 4 (tags 18, 26, 34).
     */
    final class Record extends MessageNano {
        private static volatile Record[] emptyArrayCache;
        /**
         * Zero is the default and is never written. A negative value encodes as a 10-byte varint,
         * because int64 does not use zigzag encoding.
         */
        public long timestamp;
        public String title;
        public String author;
        public String source;

        public Record() {
            clear();
        }

        /**
         * Returns Record's shared zero-length array, which Document.clear() uses for records.
         */
        public static Record[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Record[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Record from the stream.
         */
        public static Record parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Record().mergeFrom(input);
        }
        public static Record parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }

        /**
         * Resets timestamp to 0L and the strings to "".
         */
        public Record clear() {
            timestamp = 0L;
            title = "";
            author = "";
            source = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Reads until tag 0 or an end-group tag; each known field takes the last value seen.
         */
        @Override
        public Record mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // readInt64 reads a raw varint of up to 10 bytes into the long.
                        timestamp = input.readInt64();
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    case 26: {
                        author = input.readString();
                        break;
                    }
                    case 34: {
                        source = input.readString();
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
            // computeInt64Size(1, 1) is 2. A value of 300 needs two varint bytes, giving 3.
            if (this.timestamp != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            }
            if (!this.title.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (!this.author.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.author);
            }
            if (!this.source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.source);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A zero timestamp is skipped, so it cannot be told apart from an absent one after a
            // round trip.
            if (this.timestamp != 0L) {
                output.writeInt64(1, this.timestamp);
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.author.equals("")) {
                output.writeString(3, this.author);
            }
            if (!this.source.equals("")) {
                output.writeString(4, this.source);
            }
            super.writeTo(output);
        }
    }

    /**
     * A single string, text, at field 1 (tag 10).
     */
    final class Label extends MessageNano {
        private static volatile Label[] emptyArrayCache;
        public String text;

        public Label() {
            clear();
        }

        /**
         * Returns one shared zero-length Label array, created at most once.
         */
        public static Label[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Label[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Label from the stream.
         */
        public static Label parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Label().mergeFrom(input);
        }
        public static Label parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label(), data);
        }

        /**
         * Sets text to "" and marks the size for recomputation.
         */
        public Label clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Only tag 10 is recognised; other fields are skipped and discarded.
         */
        @Override
        public Label mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        text = input.readString();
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
         * An empty text adds nothing. Otherwise it adds 1 tag byte plus a length varint plus the
         * UTF-8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.text.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes text only when non-empty, in step with the size above.
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
            super.writeTo(output);
        }
    }

    /**
     * Two strings: url at field 1 (tag 10) and linkText at field 2 (tag 18). LinkList carries
     * these as its repeated entries.
     */
    final class Link extends MessageNano {
        private static volatile Link[] emptyArrayCache;
        public String url;
        public String linkText;

        public Link() {
            clear();
        }

        /**
         * Returns Link's shared zero-length array, the starting value of LinkList.links.
         */
        public static Link[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Link[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Link from the stream.
         */
        public static Link parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Link().mergeFrom(input);
        }
        public static Link parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Link(), data);
        }
        /**
         * Sets both strings to "" and marks the cached size as unknown.
         */
        public Link clear() {
            url = "";
            linkText = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Reads until tag 0 or an end-group tag. When nested in LinkList, readMessage limits the
         * input to this Link's length, so tag 0 marks the end of the element.
         */
        @Override
        public Link mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        url = input.readString();
                        break;
                    }
                    case 18: {
                        linkText = input.readString();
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
         * For example, url = "ab" and linkText = "" give 1 + 1 + 2 = 4; the empty linkText adds
         * nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.url.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.url);
            }
            if (!this.linkText.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.linkText);
            }
            return size;
        }

        /**
         * Writes url, then linkText, each only if non-empty.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.url.equals("")) {
                output.writeString(1, this.url);
            }
            if (!this.linkText.equals("")) {
                output.writeString(2, this.linkText);
            }
            super.writeTo(output);
        }
    }

    /**
     * Twenty-one string fields numbered 1 to 21. From field 16 (hobby) on, the tag is above 127
     * and takes two bytes; hobby's tag, for example, is 130.
     */
    final class Details extends MessageNano {
        private static volatile Details[] emptyArrayCache;
        public String fullName;
        public String firstName;
        public String middleName;
        public String lastName;
        public String prefix;
        public String suffix;
        public String nickname;
        public String birthPlace;
        public String birthDate;
        public String gender;
        public String nationality;
        public String occupation;
        public String employer;
        public String department;
        public String jobTitle;
        public String hobby;
        public String website;
        public String secondaryPhone;
        public String fax;
        public String mobile;
        public String extra;

        public Details() {
            clear();
        }

        /**
         * Returns Details' shared zero-length array, used by Document.clear() and Batch.clear().
         */
        public static Details[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Details[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Details from the stream.
         */
        public static Details parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Details().mergeFrom(input);
        }
        public static Details parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Details(), data);
        }

        /**
         * Sets all twenty-one strings to "" so the equals tests in sizing and writing never see
         * null.
         */
        public Details clear() {
            fullName = "";
            firstName = "";
            middleName = "";
            lastName = "";
            prefix = "";
            suffix = "";
            nickname = "";
            birthPlace = "";
            birthDate = "";
            gender = "";
            nationality = "";
            occupation = "";
            employer = "";
            department = "";
            jobTitle = "";
            hobby = "";
            website = "";
            secondaryPhone = "";
            fax = "";
            mobile = "";
            extra = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags run from 10 to 170 in steps of 8. readTag returns the whole decoded varint, so
         * two-byte tags such as 130 arrive as one int and match their case directly.
         */
        @Override
        public Details mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        fullName = input.readString();
                        break;
                    }
                    case 18: {
                        firstName = input.readString();
                        break;
                    }
                    case 26: {
                        middleName = input.readString();
                        break;
                    }
                    case 34: {
                        lastName = input.readString();
                        break;
                    }
                    case 42: {
                        prefix = input.readString();
                        break;
                    }
                    case 50: {
                        suffix = input.readString();
                        break;
                    }
                    case 58: {
                        nickname = input.readString();
                        break;
                    }
                    case 66: {
                        birthPlace = input.readString();
                        break;
                    }
                    case 74: {
                        birthDate = input.readString();
                        break;
                    }
                    case 82: {
                        gender = input.readString();
                        break;
                    }
                    case 90: {
                        nationality = input.readString();
                        break;
                    }
                    case 98: {
                        occupation = input.readString();
                        break;
                    }
                    case 106: {
                        employer = input.readString();
                        break;
                    }
                    case 114: {
                        department = input.readString();
                        break;
                    }
                    case 122: {
                        jobTitle = input.readString();
                        break;
                    }
                    // Field 16 is the first whose tag, 130, is encoded in two bytes on the wire.
                    case 130: {
                        hobby = input.readString();
                        break;
                    }
                    case 138: {
                        website = input.readString();
                        break;
                    }
                    case 146: {
                        secondaryPhone = input.readString();
                        break;
                    }
                    case 154: {
                        fax = input.readString();
                        break;
                    }
                    case 162: {
                        mobile = input.readString();
                        break;
                    }
                    case 170: {
                        extra = input.readString();
                        break;
                    }
                    // Unknown fields are skipped; an end-group tag ends this Details.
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
         * Fields 1 to 15 carry one tag byte each and fields 16 to 21 carry two; computeStringSize
         * works this out from the field number. For example, hobby = "x" adds 2 + 1 + 1 = 4, where
         * fullName = "x" adds 3.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.fullName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.fullName);
            }
            if (!this.firstName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.firstName);
            }
            if (!this.middleName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.middleName);
            }
            if (!this.lastName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.lastName);
            }
            if (!this.prefix.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.prefix);
            }
            if (!this.suffix.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.suffix);
            }
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.nickname);
            }
            if (!this.birthPlace.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.birthPlace);
            }
            if (!this.birthDate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.birthDate);
            }
            if (!this.gender.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.gender);
            }
            if (!this.nationality.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.nationality);
            }
            if (!this.occupation.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.occupation);
            }
            if (!this.employer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.employer);
            }
            if (!this.department.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.department);
            }
            if (!this.jobTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.jobTitle);
            }
            // Field 16 is the first field here whose tag costs two bytes.
            if (!this.hobby.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.hobby);
            }
            if (!this.website.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.website);
            }
            if (!this.secondaryPhone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.secondaryPhone);
            }
            if (!this.fax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.fax);
            }
            if (!this.mobile.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.mobile);
            }
            if (!this.extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.extra);
            }
            return size;
        }

        /**
         * Writes the non-empty fields in order 1 to 21, using the same tests as the size
         * calculation.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.fullName.equals("")) {
                output.writeString(1, this.fullName);
            }
            if (!this.firstName.equals("")) {
                output.writeString(2, this.firstName);
            }
            if (!this.middleName.equals("")) {
                output.writeString(3, this.middleName);
            }
            if (!this.lastName.equals("")) {
                output.writeString(4, this.lastName);
            }
            if (!this.prefix.equals("")) {
                output.writeString(5, this.prefix);
            }
            if (!this.suffix.equals("")) {
                output.writeString(6, this.suffix);
            }
            if (!this.nickname.equals("")) {
                output.writeString(7, this.nickname);
            }
            if (!this.birthPlace.equals("")) {
                output.writeString(8, this.birthPlace);
            }
            if (!this.birthDate.equals("")) {
                output.writeString(9, this.birthDate);
            }
            if (!this.gender.equals("")) {
                output.writeString(10, this.gender);
            }
            if (!this.nationality.equals("")) {
                output.writeString(11, this.nationality);
            }
            if (!this.occupation.equals("")) {
                output.writeString(12, this.occupation);
            }
            if (!this.employer.equals("")) {
                output.writeString(13, this.employer);
            }
            if (!this.department.equals("")) {
                output.writeString(14, this.department);
            }
            if (!this.jobTitle.equals("")) {
                output.writeString(15, this.jobTitle);
            }
            if (!this.hobby.equals("")) {
                output.writeString(16, this.hobby);
            }
            if (!this.website.equals("")) {
                output.writeString(17, this.website);
            }
            if (!this.secondaryPhone.equals("")) {
                output.writeString(18, this.secondaryPhone);
            }
            if (!this.fax.equals("")) {
                output.writeString(19, this.fax);
            }
            if (!this.mobile.equals("")) {
                output.writeString(20, this.mobile);
            }
            if (!this.extra.equals("")) {
                output.writeString(21, this.extra);
            }
            super.writeTo(output);
        }
    }

    /**
     * The largest message, with twenty-seven fields. Singular strings sit alongside repeated
     * Record, String, Profile, Section and Details fields. When merged, repeated fields are
     * appended and singular strings are replaced.
     */
    final class Document extends MessageNano {
        private static volatile Document[] emptyArrayCache;
        public String title;
        public String subtitle;
        public String summary;
        public String description;
        public String author;
        public String publisher;
        public String language;
        public String category;
        public String keywords;
        public String copyright;
        public String edition;
        public String version;
        public String revision;
        public String status;
        public String origin;
        public String reference;
        public String citation;
        /**
         * Repeated Record at field 18 (tag 146), appended on merge.
         */
        public Record[] records;
        public String notes;
        public String tagList;
        public String remarks;
        public String comments;
        /**
         * Repeated plain strings at field 23 (tag 186), written one tag per element rather than
         * packed.
         */
        public String[] aliases;
        public Profile[] profiles;
        public Section[] sections;
        public String footnote;
        public Details[] details;

        public Document() {
            clear();
        }
        /**
         * Returns one shared zero-length Document array, created lazily.
         */
        public static Document[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Document[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Document. Every repeated field starts empty and collects all its runs from
         * the stream.
         */
        public static Document parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Document().mergeFrom(input);
        }
        public static Document parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Document(), data);
        }

        /**
         * Gives each repeated field a shared empty array (WireFormatNano.EMPTY_STRING_ARRAY for
         * aliases), so the size and write loops have no null to guard against unless a caller
         * assigns one.
         */
        public Document clear() {
            title = "";
            subtitle = "";
            summary = "";
            description = "";
            author = "";
            publisher = "";
            language = "";
            category = "";
            keywords = "";
            copyright = "";
            edition = "";
            version = "";
            revision = "";
            status = "";
            origin = "";
            reference = "";
            citation = "";
            records = Record.emptyArray();
            notes = "";
            tagList = "";
            remarks = "";
            comments = "";
            aliases = WireFormatNano.EMPTY_STRING_ARRAY;
            profiles = Profile.emptyArray();
            sections = Section.emptyArray();
            footnote = "";
            details = Details.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Reads tags until 0 or an end-group tag. Singular strings keep their last value, and each
         * run of a repeated field is appended after earlier runs, so interleaved fields still
         * collect every element in stream order.
         */
        @Override
        public Document mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    case 18: {
                        subtitle = input.readString();
                        break;
                    }
                    case 26: {
                        summary = input.readString();
                        break;
                    }
                    case 34: {
                        description = input.readString();
                        break;
                    }
                    case 42: {
                        author = input.readString();
                        break;
                    }
                    case 50: {
                        publisher = input.readString();
                        break;
                    }
                    case 58: {
                        language = input.readString();
                        break;
                    }
                    case 66: {
                        category = input.readString();
                        break;
                    }
                    case 74: {
                        keywords = input.readString();
                        break;
                    }
                    case 82: {
                        copyright = input.readString();
                        break;
                    }
                    case 90: {
                        edition = input.readString();
                        break;
                    }
                    case 98: {
                        version = input.readString();
                        break;
                    }
                    case 106: {
                        revision = input.readString();
                        break;
                    }
                    case 114: {
                        status = input.readString();
                        break;
                    }
                    case 122: {
                        origin = input.readString();
                        break;
                    }
                    case 130: {
                        reference = input.readString();
                        break;
                    }
                    case 138: {
                        citation = input.readString();
                        break;
                    }
                    // Field 18 is length-delimited, so its tag is 18 * 8 + 2 = 146. The run of
                    // consecutive 146 tags is counted first, so records is reallocated once per
                    // run rather than once per element.
                    case 146: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                        int i = this.records == null ? 0 : this.records.length;
                        Record[] newArray = new Record[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.records, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Record();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag 146 in the run, leaving the stream at the next
                            // Record's length prefix.
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Record();
                        input.readMessage(newArray[i]);
                        this.records = newArray;
                        break;
                    }
                    case 154: {
                        notes = input.readString();
                        break;
                    }
                    case 162: {
                        tagList = input.readString();
                        break;
                    }
                    case 170: {
                        remarks = input.readString();
                        break;
                    }
                    case 178: {
                        comments = input.readString();
                        break;
                    }
                    // Aliases are appended in the same way as messages, but each element is read
                    // directly with readString, with no nested object.
                    case 186: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 186);
                        int i = this.aliases == null ? 0 : this.aliases.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.aliases, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            // Consumes the two-byte tag 186 of the next alias in the run.
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readString();
                        this.aliases = newArray;
                        break;
                    }
                    // Profiles are field 24 (tag 194), appended run by run after any already held.
                    case 194: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                        int i = this.profiles == null ? 0 : this.profiles.length;
                        Profile[] newArray = new Profile[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.profiles, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Profile();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Profile();
                        input.readMessage(newArray[i]);
                        this.profiles = newArray;
                        break;
                    }
                    // Sections are field 25 (tag 202), using the same count, copy, read and assign
                    // steps.
                    case 202: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 202);
                        int i = this.sections == null ? 0 : this.sections.length;
                        Section[] newArray = new Section[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.sections, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Section();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Section();
                        input.readMessage(newArray[i]);
                        this.sections = newArray;
                        break;
                    }
                    case 210: {
                        footnote = input.readString();
                        break;
                    }
                    // Details are field 27 (tag 218). The last element of the run is read without
                    // taking a tag, so the outer loop resumes at whatever follows.
                    case 218: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 218);
                        int i = this.details == null ? 0 : this.details.length;
                        Details[] newArray = new Details[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.details, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Details();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Details();
                        input.readMessage(newArray[i]);
                        this.details = newArray;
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
         * Sums the non-default fields in field order. Strings use computeStringSize, and each
         * repeated message adds computeMessageSize per non-null element, which also caches that
         * element's size for writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.subtitle.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.subtitle);
            }
            if (!this.summary.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.summary);
            }
            if (!this.description.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.description);
            }
            if (!this.author.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.author);
            }
            if (!this.publisher.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.publisher);
            }
            if (!this.language.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.language);
            }
            if (!this.category.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.category);
            }
            if (!this.keywords.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.keywords);
            }
            if (!this.copyright.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.copyright);
            }
            if (!this.edition.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.edition);
            }
            if (!this.version.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.version);
            }
            if (!this.revision.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.revision);
            }
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.status);
            }
            if (!this.origin.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.origin);
            }
            if (!this.reference.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.reference);
            }
            if (!this.citation.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.citation);
            }
            // Each Record costs a two-byte tag, a length varint and the record's own size.
            if (this.records != null && this.records.length > 0) {
                for (int i5 = 0; i5 < this.records.length; i5++) {
                    Record element5 = this.records[i5];
                    if (element5 != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, element5);
                    }
                }
            }
            if (!this.notes.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.notes);
            }
            if (!this.tagList.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.tagList);
            }
            if (!this.remarks.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.remarks);
            }
            if (!this.comments.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, this.comments);
            }
            // Sums aliases in two parts, the length-prefixed string bytes and the tags, so null
            // entries add neither. For example, {"ab", "c"} gives a dataSize of (1+2)+(1+1) = 5,
            // plus 2 * 2 = 4 tag bytes, 9 in total.
            if (this.aliases != null && this.aliases.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i9 = 0; i9 < this.aliases.length; i9++) {
                    String element9 = this.aliases[i9];
                    if (element9 != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element9);
                    }
                }
                size += dataSize;
                // the tag of field 23 takes two bytes per element
                size += 2 * dataCount;
            }
            // Profiles, sections and details each add a two-byte tag plus a length-prefixed body
            // per non-null element.
            if (this.profiles != null && this.profiles.length > 0) {
                for (int i11 = 0; i11 < this.profiles.length; i11++) {
                    Profile element11 = this.profiles[i11];
                    if (element11 != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(24, element11);
                    }
                }
            }
            if (this.sections != null && this.sections.length > 0) {
                for (int i13 = 0; i13 < this.sections.length; i13++) {
                    Section element13 = this.sections[i13];
                    if (element13 != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(25, element13);
                    }
                }
            }
            // Field 26's tag also takes two bytes, which computeStringSize includes.
            if (!this.footnote.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(26, this.footnote);
            }
            if (this.details != null && this.details.length > 0) {
                for (int i15 = 0; i15 < this.details.length; i15++) {
                    Details element15 = this.details[i15];
                    if (element15 != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(27, element15);
                    }
                }
            }
            return size;
        }

        /**
         * Output follows field order 1 to 27. Each repeated field is written as consecutive
         * entries, which is the layout the run counting in mergeFrom reads in one pass.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.subtitle.equals("")) {
                output.writeString(2, this.subtitle);
            }
            if (!this.summary.equals("")) {
                output.writeString(3, this.summary);
            }
            if (!this.description.equals("")) {
                output.writeString(4, this.description);
            }
            if (!this.author.equals("")) {
                output.writeString(5, this.author);
            }
            if (!this.publisher.equals("")) {
                output.writeString(6, this.publisher);
            }
            if (!this.language.equals("")) {
                output.writeString(7, this.language);
            }
            if (!this.category.equals("")) {
                output.writeString(8, this.category);
            }
            if (!this.keywords.equals("")) {
                output.writeString(9, this.keywords);
            }
            if (!this.copyright.equals("")) {
                output.writeString(10, this.copyright);
            }
            if (!this.edition.equals("")) {
                output.writeString(11, this.edition);
            }
            if (!this.version.equals("")) {
                output.writeString(12, this.version);
            }
            if (!this.revision.equals("")) {
                output.writeString(13, this.revision);
            }
            if (!this.status.equals("")) {
                output.writeString(14, this.status);
            }
            if (!this.origin.equals("")) {
                output.writeString(15, this.origin);
            }
            if (!this.reference.equals("")) {
                output.writeString(16, this.reference);
            }
            if (!this.citation.equals("")) {
                output.writeString(17, this.citation);
            }
            // Records are written in array order with tag 146, skipping null slots as the size
            // loop does.
            if (this.records != null && this.records.length > 0) {
                for (int i4 = 0; i4 < this.records.length; i4++) {
                    Record element4 = this.records[i4];
                    if (element4 != null) {
                        output.writeMessage(18, element4);
                    }
                }
            }
            if (!this.notes.equals("")) {
                output.writeString(19, this.notes);
            }
            if (!this.tagList.equals("")) {
                output.writeString(20, this.tagList);
            }
            if (!this.remarks.equals("")) {
                output.writeString(21, this.remarks);
            }
            if (!this.comments.equals("")) {
                output.writeString(22, this.comments);
            }
            // Each non-null alias is written with its own field-23 tag, matching the two bytes per
            // element counted in computeSerializedSize.
            if (this.aliases != null && this.aliases.length > 0) {
                for (int i8 = 0; i8 < this.aliases.length; i8++) {
                    String element8 = this.aliases[i8];
                    if (element8 != null) {
                        output.writeString(23, element8);
                    }
                }
            }
            if (this.profiles != null && this.profiles.length > 0) {
                for (int i10 = 0; i10 < this.profiles.length; i10++) {
                    Profile element10 = this.profiles[i10];
                    if (element10 != null) {
                        output.writeMessage(24, element10);
                    }
                }
            }
            if (this.sections != null && this.sections.length > 0) {
                for (int i12 = 0; i12 < this.sections.length; i12++) {
                    Section element12 = this.sections[i12];
                    if (element12 != null) {
                        output.writeMessage(25, element12);
                    }
                }
            }
            if (!this.footnote.equals("")) {
                output.writeString(26, this.footnote);
            }
            // Details are written last, and each one's length prefix comes from the size cached
            // during computeSerializedSize.
            if (this.details != null && this.details.length > 0) {
                for (int i14 = 0; i14 < this.details.length; i14++) {
                    Details element14 = this.details[i14];
                    if (element14 != null) {
                        output.writeMessage(27, element14);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Four strings: name, email, phone and address at fields 1 to 4. The first four numbers and
     * types match Profile, so a Contact's bytes parse as a Profile, with address landing in
     * street.
     */
    final class Contact extends MessageNano {
        private static volatile Contact[] emptyArrayCache;
        public String name;
        public String email;
        public String phone;
        public String address;

        public Contact() {
            clear();
        }

        /**
         * Returns one shared zero-length Contact array, created at most once.
         */
        public static Contact[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Contact[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Contact from the stream.
         */
        public static Contact parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Contact().mergeFrom(input);
        }
        public static Contact parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Contact(), data);
        }

        /**
         * Sets all four strings to "" and marks the cached size as unknown.
         */
        public Contact clear() {
            name = "";
            email = "";
            phone = "";
            address = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Reads tags 10, 18, 26 and 34 into the four fields, keeping the last value of each. Any
         * other tag is skipped.
         */
        @Override
        public Contact mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        email = input.readString();
                        break;
                    }
                    case 26: {
                        phone = input.readString();
                        break;
                    }
                    case 34: {
                        address = input.readString();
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
         * Adds tag, length and UTF-8 bytes for each non-empty field; for example, phone = "12345"
         * adds 1 + 1 + 5 = 7.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.email.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.email);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.phone);
            }
            if (!this.address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.address);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes the four fields in order, each only when non-empty.
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.email.equals("")) {
                output.writeString(2, this.email);
            }
            if (!this.phone.equals("")) {
                output.writeString(3, this.phone);
            }
            if (!this.address.equals("")) {
                output.writeString(4, this.address);
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds one optional nested CommonProto.ResultStatus, header, at field 1 (tag 10).
     */
    final class Envelope extends MessageNano {
        private static volatile Envelope[] emptyArrayCache;
        /**
         * Null means absent. Nothing is written for it, and it is created only when field 1 is
         * read.
         */
        public CommonProto.ResultStatus header;

        public Envelope() {
            clear();
        }
        /**
         * Returns one shared zero-length Envelope array, created lazily.
         */
        public static Envelope[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Envelope[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Envelope; header stays null unless the stream contains field 1.
         */
        public static Envelope parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Envelope().mergeFrom(input);
        }
        public static Envelope parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Envelope(), data);
        }

        public Envelope clear() {
            // Uses null rather than a fresh instance, so an unset header encodes to nothing.
            header = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Envelope mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Creates the header only when first seen. A second field-1 entry, or a second
                    // parse into the same Envelope, merges into the existing object instead of
                    // replacing it.
                    case 10: {
                        if (this.header == null) {
                            this.header = new CommonProto.ResultStatus();
                        }
                        input.readMessage(this.header);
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
            // A present header adds a tag byte, a length varint and its own size, which is cached
            // for writeTo.
            if (this.header != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A null header is skipped, in step with the size above.
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            super.writeTo(output);
        }
    }

    /**
     * A single boolean, active, at field 1, carried as a varint with tag 8.
     */
    final class Flag extends MessageNano {
        private static volatile Flag[] emptyArrayCache;
        public boolean active;

        public Flag() {
            clear();
        }
        /**
         * Returns one shared zero-length Flag array, created at most once.
         */
        public static Flag[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Flag[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Flag from the stream.
         */
        public static Flag parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Flag().mergeFrom(input);
        }
        public static Flag parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Flag(), data);
        }

        /**
         * Resets active to false, which is also the value of a Flag parsed from empty input.
         */
        public Flag clear() {
            active = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public Flag mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0; any non-zero varint reads as true.
                    case 8: {
                        active = input.readBool();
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
            // False is the default and is omitted, so an inactive Flag adds nothing beyond the
            // base-class amount.
            if (this.active) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.active);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes two bytes, tag and value, only when active is true.
            if (this.active) {
                output.writeBool(1, this.active);
            }
            super.writeTo(output);
        }
    }

    /**
     * Same wire layout as Envelope: one optional CommonProto.ResultStatus at field 1, here called
     * attributes.
     */
    final class Wrapper extends MessageNano {
        private static volatile Wrapper[] emptyArrayCache;
        public CommonProto.ResultStatus attributes;

        public Wrapper() {
            clear();
        }

        /**
         * Returns one shared zero-length Wrapper array, created lazily.
         */
        public static Wrapper[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Wrapper[0];
                    }
                }
            }
            return emptyArrayCache;
        }
        /**
         * Parses a new Wrapper; attributes stays null if field 1 is absent.
         */
        public static Wrapper parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Wrapper().mergeFrom(input);
        }
        public static Wrapper parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Wrapper(), data);
        }

        /**
         * Sets attributes to null, so a cleared Wrapper encodes to nothing of its own.
         */
        public Wrapper clear() {
            attributes = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Reuses an existing attributes object if present, so repeated field-1 entries
                    // merge into one instance.
                    case 10: {
                        if (this.attributes == null) {
                            this.attributes = new CommonProto.ResultStatus();
                        }
                        input.readMessage(this.attributes);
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
            // Adds tag, length varint and nested size only when attributes is set.
            if (this.attributes != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.attributes);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes attributes only when non-null, using the size cached a moment earlier.
            if (this.attributes != null) {
                output.writeMessage(1, this.attributes);
            }
            super.writeTo(output);
        }
    }

    /**
     * Three fields. items is repeated Details at field 1 (tag 10), complete is a boolean at field
     * 2 (tag 16), and cursor is a string at field 3 (tag 26).
     */
    final class Batch extends MessageNano {
        private static volatile Batch[] emptyArrayCache;
        /**
         * Never null after clear(). It grows by appending each run of tag-10 entries.
         */
        public Details[] items;
        public boolean complete;
        public String cursor;

        public Batch() {
            clear();
        }
        /**
         * Returns one shared zero-length Batch array, created at most once.
         */
        public static Batch[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Batch[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Parses a new Batch; items gathers Details from every run of tag 10.
         */
        public static Batch parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Batch().mergeFrom(input);
        }
        public static Batch parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch(), data);
        }

        /**
         * Resets items to Details' shared empty array, complete to false and cursor to "".
         */
        public Batch clear() {
            items = Details.emptyArray();
            complete = false;
            cursor = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Reads until tag 0 or an end-group tag. items accumulates, and complete and cursor keep
         * their last values.
         */
        @Override
        public Batch mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Counts the run of consecutive tag-10 entries, then appends that many Details
                    // after those already held. For example, 1 existing item and a run of 2 give
                    // an array of 3.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        Details[] newArray = new Details[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Details();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag 10 in the run before reading the following
                            // Details.
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Details();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0, a varint holding the boolean.
                    case 16: {
                        complete = input.readBool();
                        break;
                    }
                    case 26: {
                        cursor = input.readString();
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
            // Each non-null Details adds a one-byte tag, a length varint and its own size, which
            // may itself include two-byte tags for its fields 16 to 21.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Details element = this.items[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // complete adds 2 bytes when true and nothing when false.
            if (this.complete) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.complete);
            }
            if (!this.cursor.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.cursor);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Items are written first in array order, then complete, then cursor, following field
            // numbers 1 to 3.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Details element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.complete) {
                output.writeBool(2, this.complete);
            }
            // An empty cursor is omitted, so it reads back as "" just like a missing one.
            if (!this.cursor.equals("")) {
                output.writeString(3, this.cursor);
            }
            super.writeTo(output);
        }
    }
}
