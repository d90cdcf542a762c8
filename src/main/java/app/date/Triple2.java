/*
 * Packet of type 4 carrying three long values, written as the byte 4 followed by first, second and
 * third, and read back as those three longs in the same order.
 */
package app.date;

public class Triple2 extends BasePacket
{
	
	public Triple2()
	{
		type = 4; /*triple2*/

	}
	
	public Triple2(long par1, long par2, long par3)
	{
		type = 4; /*triple2*/

		first = par1;
		second = par2;
		third = par3;
	}
	
	public long first;
	public long second;
	public long third;
	
	
	@Override
	public String toString()
	{
		return StringTable.decode("", 59, 25, 29) + first 
		 + StringTable.decode("", 84, 16, 88) + second
		 + StringTable.decode("", 100, 13, 18) + third + "";
	}
	

	@Override
	public void readFields(DataStream stream)
	{
		// Read order first, second, third must match the write order in writeFields.
		first = stream.readLong((int[]) null);

		second = stream.readLong((int[]) null);

		third = stream.readLong((int[]) null);

	}
	
	@Override
	public void writeFields(DataStream stream)
	{
		// The tag byte repeats the type set in both constructors; readFields reads no tag.
		stream.writeByte((byte) 4);		

		stream.writeLong(first);

		stream.writeLong(second);

		stream.writeLong(third);

	}
}
