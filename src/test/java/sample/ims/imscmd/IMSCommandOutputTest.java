/*
 * Writes two INMSG records back to back as one record and checks that each is read as one trimmed
 * line.
 */
package sample.ims.imscmd;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class IMSCommandOutputTest {

	@Test
	public void readsEachSegmentAsOneLine() throws Exception {
		ByteArrayOutputStream record = new ByteArrayOutputStream();
		for (String line : new String[] { "DFS000I LINE ONE", "DFS000I LINE TWO" }) {
			INMSG segment = new INMSG();
			// LL 34 spans the header and the padded text.
			segment.setInll((short) 34);
			segment.setIncmd(line);
			segment.write(record);
		}
		assertEquals("DFS000I LINE ONE\nDFS000I LINE TWO", new IMSCommandOutput(record.toByteArray()).getMessage());
	}
}
