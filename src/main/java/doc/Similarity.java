/*
 * Stores two indices and two lines exactly as handed to the constructor and returns them through
 * getters; no checks, comparison or scoring happen in this class.
 */
package doc;

public class Similarity
{

	private int indexOne = 0;
	private int indexTwo = 0;
	private String lineOne = null;
	private String lineTwo = null;

	public Similarity(int indexOne, int indexTwo, String lineOne, String lineTwo)
	{
		this.indexOne	= indexOne;
		this.indexTwo	= indexTwo;
		this.lineOne	= lineOne;
		this.lineTwo	= lineTwo;
	}

	public int getIndexOne()
	{
		return indexOne;
	}

	public int getIndexTwo()
	{
		return indexTwo;
	}
	
	public String getLineOne()
	{
		return lineOne;
	}
	
	public String getLineTwo()
	{
		return lineTwo;
	}
	
}
