/*
 * Base for byte-stream transcoders built from hooks: transcode asks readBlockCount for a byte
 * total, passes it to writeBlock in pieces of getBlockSize, calls onBlockEnd, and repeats. The
 * loop ends only when a hook throws StopException, which leads to onEnd; any other exception
 * propagates without calling onEnd. The default writeBlock throws StopException at once, so a
 * subclass must override it to produce output. The remaining methods wrap transcode for strings,
 * streams and ByteBuffers.
 */
package com.raltebex.transcoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;

public abstract class StreamTranscoder
{
	protected void onStart(PushbackInputStream input,OutputStream output)
	{
		
	}
	protected void onBlockEnd(PushbackInputStream input,OutputStream output)
	{
		
	}
	protected void onEnd(PushbackInputStream input,OutputStream output)
	{
		
	}
	protected abstract int getHeaderSize();
	protected abstract int getBlockSize();
	/**
	 * Returns the number of bytes to process before onBlockEnd is called.
	 */
	protected int readBlockCount(PushbackInputStream input,OutputStream output)
	{
		return getHeaderSize();
	}
	/**
	 * Processes count bytes; the default implementation ends the transcoding.
	 */
	protected void writeBlock(PushbackInputStream input,OutputStream output,int count) throws IOException
	{
		throw new StopException();
	}
	protected int readBytes(InputStream input,byte[] bytes,int offset,int count) throws IOException
	{
		for(int i=0;i<count;i++)
		{
			int n= input.read();
			// A short stream returns the bytes read so far, so count 5 with 3 bytes left returns
			// 3. The method returns -1 only when nothing was read.
			if(n==-1) return i==0?-1:i;
			bytes[i+offset]=(byte)n;
		}
		return count;
	}
	public void transcode(InputStream inputStream,OutputStream output) throws IOException
	{
		// The default pushback buffer holds one byte, so hooks can unread only a single byte.
		PushbackInputStream input=new PushbackInputStream(inputStream);
		onStart(input,output);
		try
		{
			while(true)
			{
				int totalCount=readBlockCount(input,output);
				int currentBlockCount=0;
				// Example with block size 4: a total of 10 gives writes of 4, 4 and 2; a total of
				// 8 gives 4 and 4; a total of 0 gives one write of 0. getBlockSize must be
				// positive, because 0 never advances the count.
				while(currentBlockCount+getBlockSize()<totalCount)
				{
					writeBlock(input,output,getBlockSize());
					currentBlockCount+=getBlockSize();
				}
				if(currentBlockCount+getBlockSize()==totalCount)
				{
					writeBlock(input,output,getBlockSize());
					currentBlockCount+=getBlockSize();
				}
				else
				{
					
					writeBlock(input,output,totalCount-currentBlockCount);
				}
				onBlockEnd(input,output);
			}
		}
		catch(StopException ex)
		{
			onEnd(input,output);
		}
	}
	public byte[] transcodeString(String str) throws IOException
	{
		// Only the low byte of each character is used.
		byte[] bytes=new byte[str.length()];
		// U+0141, for instance, becomes the byte 0x41.
		str.getBytes(0,str.length(),bytes,0);
		InputStream input=new ByteArrayInputStream(bytes);
		ByteArrayOutputStream output=new ByteArrayOutputStream();
		transcode(input,output);
		return output.toByteArray();
	}
	public byte[] transcodeToBytes(InputStream input) throws IOException
	{
		ByteArrayOutputStream outputStream=new ByteArrayOutputStream();
		transcode(input,outputStream);
		return outputStream.toByteArray();
	}
	
	public ByteBuffer transcodeStringToBuffer(String str) throws IOException
	{
		return ByteBuffer.wrap(transcodeString(str));
	}
	
	public ByteBuffer transcodeStreamToBuffer(InputStream input) throws IOException
	{
		return ByteBuffer.wrap(transcodeToBytes(input));
	}
}
