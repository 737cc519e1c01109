/*
 * Reads per-field short offsets from a ByteBuffer table; init must run before getOffset, and a
 * null buffer zeroes every field so getOffset returns 0 without reading.
 */
package app.flatbuffer;

import java.nio.ByteBuffer;

public class FlatTable {
    public ByteBuffer buffer;
    public int tablePos;
    public int vtableOffset;
    public int vtableLength;

    public FlatTable(){
        if(a1.a_2.a0 == null){
            a1.a_2.a0 = new a1.a_2();
        }
    }

    public int getOffset(int fieldId) {
        return fieldId < this.vtableLength ?
                (int)this.buffer.getShort(this.tablePos + fieldId) : 0;
    }

    public void init(int tablePos, ByteBuffer buf) {
        this.buffer = buf;
        if (buf != null) {
            this.vtableOffset = tablePos;
            // For example init(100, buf) with the int at 100 equal to 20 stores 100 in
            // vtableOffset and 80 in tablePos, and vtableLength is the short at 80.
            this.tablePos = vtableOffset - buf.getInt(tablePos);
            this.vtableLength = this.buffer.getShort(this.tablePos);
        } else {
            vtableOffset = 0;
            this.tablePos = 0;
            vtableLength = 0;
        }
    }
}
