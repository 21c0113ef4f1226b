/*
 * Holds two protobuf nano messages: AppInfoEntry, a flat record of string fields and two integers,
 * and AppInfoBundle, which carries a repeated list of entries plus a boolean and a cursor string.
 * Each class follows the same cycle: clear sets defaults, writeTo and computeSerializedSize emit
 * or measure only non-default fields in field-number order, and mergeFrom reads tags until the
 * input ends. computeSerializedSize must test exactly the same conditions as writeTo, because the
 * library uses the computed size as the length prefix of nested messages such as each bundled
 * entry.
 */
package app.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface AppInfoBundleProto {
  final class AppInfoEntry extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; being volatile, it is seen fully built by
     * any thread that reads it non-null.
     */
    private static volatile AppInfoEntry[] _emptyArray;
    public int flags;
    public String path;
    public String label;
    public String installer;
    public int version;
    public String version_name;
    public String package_name;
    public String app_name;

    public static AppInfoEntry[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again inside the lock because another thread may have created the array
          // between the first check and taking the lock.
          if (_emptyArray == null) {
            _emptyArray = new AppInfoEntry[0];
          }
        }
      }
      return _emptyArray;
    }

    public AppInfoEntry() {
      // writeTo and computeSerializedSize call equals on each String field, so clear starts them
      // as empty strings rather than null.
      clear();
    }

    public AppInfoEntry clear() {
      flags = 0;
      path = "";
      label = "";
      installer = "";
      version = 0;
      version_name = "";
      package_name = "";
      app_name = "";
      // -1 marks the cached size as unknown, so the next size request recomputes it instead of
      // reusing a value from before the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Empty strings and zero integers are skipped, so a cleared entry writes no bytes of its own
      // and a reader sees those fields at their defaults.
      if (!app_name.equals("")) {
        output.writeString(1, app_name);
      }
      if (!package_name.equals("")) {
        output.writeString(2, package_name);
      }
      if (version != 0) {
        output.writeInt32(3, version);
      }
      if (!version_name.equals("")) {
        output.writeString(4, version_name);
      }
      if (!installer.equals("")) {
        output.writeString(5, installer);
      }
      if (!label.equals("")) {
        output.writeString(6, label);
      }
      if (!path.equals("")) {
        output.writeString(7, path);
      }
      if (flags != 0) {
        output.writeInt32(8, flags);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!app_name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, app_name);
      }
      if (!package_name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, package_name);
      }
      if (version != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, version);
      }
      if (!version_name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, version_name);
      }
      if (!installer.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, installer);
      }
      if (!label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, label);
      }
      if (!path.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, path);
      }
      if (flags != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, flags);
      }
      return size;
    }

    @Override
    public AppInfoEntry mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag is the field number shifted left three bits ORed with the wire type: 58 is field 7
        // with wire type 2 (length-delimited) and 64 is field 8 with wire type 0 (varint). A tag
        // of 0 means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognized tags are skipped rather than rejected; a false result from the skip
            // ends parsing with the fields read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // If the same field appears twice, the later value overwrites the earlier one.
          case 10: {
            app_name = input.readString();
            break;
          }
          case 18: {
            package_name = input.readString();
            break;
          }
          case 24: {
            version = input.readInt32();
            break;
          }
          case 34: {
            version_name = input.readString();
            break;
          }
          case 42: {
            installer = input.readString();
            break;
          }
          case 50: {
            label = input.readString();
            break;
          }
          case 58: {
            path = input.readString();
            break;
          }
          case 64: {
            flags = input.readInt32();
            break;
          }
        }
      }
    }

    public static AppInfoEntry parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      // Starts from a freshly cleared entry, so fields absent from data keep their defaults.
      return MessageNano.mergeFrom(new AppInfoEntry(), data);
    }

    public static AppInfoEntry parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      return new AppInfoEntry().mergeFrom(input);
    }
  }

  final class AppInfoBundle extends MessageNano {
    private static volatile AppInfoBundle[] _emptyArray;
    public boolean flag;
    public AppInfoEntry[] items;
    public String cursor;

    public static AppInfoBundle[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AppInfoBundle[0];
          }
        }
      }
      return _emptyArray;
    }

    public AppInfoBundle() {
      clear();
    }

    public AppInfoBundle clear() {
      flag = false;
      // Uses the shared empty array rather than null, though writeTo and computeSerializedSize
      // still guard against items being null.
      items = AppInfoEntry.emptyArray();
      cursor = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null entry becomes its own length-prefixed field 1 record; null slots are skipped
      // here and in computeSerializedSize alike, so the size matches the bytes written.
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          AppInfoEntry element = items[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (flag != false) {
        output.writeBool(2, flag);
      }
      if (!cursor.equals("")) {
        output.writeString(3, cursor);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          AppInfoEntry element = items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (flag != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, flag);
      }
      if (!cursor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, cursor);
      }
      return size;
    }

    @Override
    public AppInfoBundle mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
          case 10: {
            // Counts how many tag-10 records follow back to back, starting with the one just read,
            // so the array grows once per run. For example, with 2 entries held and a run of 3 on
            // the wire, newArray has 5 slots, slots 0 and 1 are copied and slots 2 to 4 are
            // parsed.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // New entries are appended after existing ones, so entries from earlier runs or
            // earlier merges are kept.
            int i = items == null ? 0 : items.length;
            AppInfoEntry[] newArray = new AppInfoEntry[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            // Every entry but the last is followed by readTag, which consumes the next tag 10 of
            // the run; in the example that happens after slots 2 and 3.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new AppInfoEntry();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new AppInfoEntry();
            // The tag after the final entry is left for the outer loop, which must read it to
            // dispatch the next field.
            input.readMessage(newArray[i]);
            items = newArray;
            break;
          }
          case 16: {
            flag = input.readBool();
            break;
          }
          case 26: {
            cursor = input.readString();
            break;
          }
        }
      }
    }

    public static AppInfoBundle parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AppInfoBundle(), data);
    }

    public static AppInfoBundle parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      return new AppInfoBundle().mergeFrom(input);
    }
  }
}
