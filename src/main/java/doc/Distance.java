package doc;

/**
 * Computes the edit (Levenshtein) distance between two sentences: the fewest insertions,
 * deletions and substitutions of single characters that turn one into the other. One object is
 * reused for every pair, so compare must run before getDistance.
 */
public class Distance
{

	private int distance = 0;

	/**
	 * Computes the distance between two lines and keeps it for getDistance
	 * @param one The first line
	 * @param two The second line
	 */
	public void compare(String one, String two)
	{
		// Only the previous row of the table is kept: previous[j] is the distance between the
		// first i - 1 characters of one and the first j characters of two.
		int[] previous = new int[two.length() + 1];
		int[] current  = new int[two.length() + 1];
		for(int j = 0; j <= two.length(); j++)
		{
			previous[j] = j;
		}
		for(int i = 1; i <= one.length(); i++)
		{
			current[0] = i;
			for(int j = 1; j <= two.length(); j++)
			{
				int cost = one.charAt(i - 1) == two.charAt(j - 1) ? 0 : 1;
				current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
			}
			int[] swap = previous;
			previous = current;
			current = swap;
		}
		distance = previous[two.length()];
	}

	/**
	 * Gets the distance found by the last compare
	 * @return The edit distance, 0 when the lines are the same
	 */
	public int getDistance()
	{
		return distance;
	}

}
