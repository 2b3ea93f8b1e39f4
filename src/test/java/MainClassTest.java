/*
 * Runs MainClass.main as an SNMP query on an address and checks its printed output: a live snmpd
 * agent's sysDescr, "null" when nothing answers, and an error when sending fails.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainClassTest {
	
	/**
	 * Restores System.out in finally, so a failing main cannot leave later output redirected.
	 */
	static String run(String address) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			MainClass.main(new String[] {address});
		} finally {
			System.setOut(out);
		}
		return printed.toString().trim();
	}
	
	@Test
	public void printsSysDescrOfAgent() throws Exception {
		Process agent = new ProcessBuilder("snmpd", "-f", "-Ln", "-C", "--rocommunity=public",
				"--sysDescr=test device", "udp:127.0.0.1:11161").start();
		try {
			// Gives snmpd time to bind its UDP port first.
			Thread.sleep(1000);
			assertTrue(run("127.0.0.1/11161").contains("1.3.6.1.2.1.1.1.0 = test device"));
			// Main must not leave its SNMP transport listener thread running.
			assertFalse(Thread.getAllStackTraces().toString().contains("DefaultUDPTransportMapping"));
		} finally {
			agent.destroy();
		}
	}
	
	@Test
	public void printsNullWithoutAgent() throws Exception {
		assertEquals("null", run("127.0.0.1/11162"));
	}
	
	@Test
	public void printsErrorWhenSendFails() throws Exception {
		assertEquals("Error in SNMP communication", run("127.0.0.1/0"));
	}
}
