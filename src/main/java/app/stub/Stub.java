/*
 * Method abort always ends by throwing a NullPointerException.
 */
package app.stub;

public class Stub
{
	public void abort()
	{
		throw null;
	}
}
