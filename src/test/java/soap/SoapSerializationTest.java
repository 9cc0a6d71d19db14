package soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norravex.backup.data.soap.model.request.GetEncryptionKeyRequest;
import com.norravex.common.data.soap.Envelope;
import com.norravex.common.data.soap.EnvelopeEnv;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.common.data.soap.enum_.SoapAuthenticateResult;
import com.norravex.common.data.soap.model.request.account.ClientInfo;
import com.norravex.common.data.soap.model.request.account.GetAccountInfoRequest;
import com.norravex.common.data.soap.model.response.account.GetAccountInfoResult;
import com.norravex.common.data.soap.model.response.account.SoapGetAccountResponse;

import di.XmlSerializerFactory;
import nl.adaptivity.xmlutil.serialization.XML;
import org.junit.Test;

/** SOAP bodies through the app's own XML configuration (di.XmlSerializerFactory). */
public class SoapSerializationTest {
    private final XML xml = new SoapXmlHolder((XML) XmlSerializerFactory.InstanceHolder.instance.get()).xml;

    @Test
    public void requestsAreWrittenAsSoapEnvelopes() {
        ClientInfo clientInfo = new ClientInfo("{id}", "ann", "PIXEL", "Backup", "1.0", "1.0.0", "15");
        GetAccountInfoRequest request = new GetAccountInfoRequest().withCredentials("ann", "secret", clientInfo);
        String body = xml.encodeToString(Envelope.Companion.serializer(GetAccountInfoRequest.Companion.serializer()), new Envelope<>(request));
        assertTrue(body, body.startsWith("<?xml version='1.0' encoding='UTF-8' ?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><GetAccountInfo xmlns=\"accounts.example\"><request xmlns=\"\"><UserName>ann</UserName><Password>secret</Password>"
                + "<ClientInfo><InstallationId>{id}</InstallationId><UserName>ann</UserName><SystemName>PIXEL</SystemName>"));

        String key = xml.encodeToString(EnvelopeEnv.Companion.serializer(GetEncryptionKeyRequest.Companion.serializer()),
                new EnvelopeEnv<>(new GetEncryptionKeyRequest("ann", "secret")));
        assertTrue(key, key.endsWith("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">"
                + "<soapenv:Body><tem:getenckey><tem:username>ann</tem:username><tem:password>secret</tem:password></tem:getenckey></soapenv:Body></soapenv:Envelope>"));
    }

    @Test
    public void accountReplyIsReadIntoTheModel() {
        String reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<GetAccountInfoResponse xmlns=\"accounts.example\"><GetAccountInfoResult>"
                + "<Result xmlns=\"sosonlinebackup.com\">InvalidUserPassword</Result>"
                + "<AccountInfo xmlns=\"sosonlinebackup.com\"><BackupServerUrl>127.0.0.1:8443</BackupServerUrl><UsedSpace>1024</UsedSpace></AccountInfo>"
                + "<NeedPin>true</NeedPin></GetAccountInfoResult></GetAccountInfoResponse></soap:Body></soap:Envelope>";
        Envelope<SoapGetAccountResponse> envelope = xml.decodeFromString(Envelope.Companion.serializer(SoapGetAccountResponse.Companion.serializer()), reply);
        GetAccountInfoResult result = envelope.getData().getResult();
        assertEquals(SoapAuthenticateResult.InvalidUserPassword, result.result);
        assertEquals("127.0.0.1:8443", result.accountInfo.backupServerUrl);
        assertEquals(Long.valueOf(1024), result.accountInfo.usedSpace);
        assertTrue(result.needPin);
    }
}
