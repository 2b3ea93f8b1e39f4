/*
 * Queries an SNMP agent once with a v1 GET and prints the reply PDU; the target comes from the
 * first argument or a built-in UDP address.
 */
import java.io.IOException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.TransportMapping;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class MainClass {
	
	public static void main(String args[]) throws IOException {
		CommunityTarget target = new CommunityTarget();
		Address targetaddress = new UdpAddress(args.length > 0 ? args[0] : "10.124.10.187/161");
		target.setAddress(targetaddress);
		target.setCommunity(new OctetString("public"));
		target.setTimeout(1000);
		target.setVersion(SnmpConstants.version1);
		// Timeout is in milliseconds, so with one retry the request goes out at most twice,
		// waiting about two seconds in all before giving up.
		target.setRetries(1);
		
		//creates protocol data unit
		PDU pdu = new PDU();
		pdu.setType(PDU.GET);
		pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.1.1.0")));
		
		TransportMapping transport = new DefaultUdpTransportMapping();
		// The transport must be listening before the send, otherwise replies cannot be received.
		transport.listen();
		
		Snmp snmp = new Snmp(transport);
		try {
			ResponseEvent respEv = snmp.send(pdu, target);
			// This is null when no reply arrives in time, so the program then prints null.
			PDU response = respEv.getResponse();
			System.out.println(response);
		} catch (Exception e) {
			System.out.println("Error in SNMP communication");
		} finally {
			snmp.close();
		}
	}
}
