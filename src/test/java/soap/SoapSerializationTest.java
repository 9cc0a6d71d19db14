/*
 * Runs SOAP bodies through the XML instance built by the app's serializer factory and wrapped by
 * SoapXmlHolder. The first test encodes two requests: one in the soap-prefixed envelope and one in
 * the soapenv/tem envelope. The second decodes an account reply into its model. The third encodes
 * a ProtectByHash request and then checks that the matching reply keeps both file entries.
 */
package soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norravex.backup.data.soap.model.request.Files;
import com.norravex.backup.data.soap.model.request.GetEncryptionKeyRequest;
import com.norravex.backup.data.soap.model.request.ProtectByHashFileInfo;
import com.norravex.backup.data.soap.model.request.ProtectByHashInnerRequest;
import com.norravex.backup.data.soap.model.request.ProtectByHashRequest;
import com.norravex.backup.data.soap.model.response.SoapProtectByHashResponse;
import com.norravex.backup.data.soap.model.response.SoapProtectByHashFileStatus;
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
import java.util.List;

import org.junit.Test;

/** SOAP bodies through the app's own XML configuration (di.XmlSerializerFactory). */
public class SoapSerializationTest {
    /**
     * A single XML instance, taken from the factory's shared instance, is used by every test in
     * this class.
     */
    private final XML xml = new SoapXmlHolder((XML) XmlSerializerFactory.InstanceHolder.instance.get()).xml;

    @Test
    public void requestsAreWrittenAsSoapEnvelopes() {
        ClientInfo clientInfo = new ClientInfo("{id}", "ann", "PIXEL", "Backup", "1.0", "1.0.0", "15");
        GetAccountInfoRequest request = new GetAccountInfoRequest().withCredentials("ann", "secret", clientInfo);
        String body = xml.encodeToString(Envelope.Companion.serializer(GetAccountInfoRequest.Companion.serializer()), new Envelope<>(request));
        // Only the start of the body is compared, from the single-quoted XML declaration up to
        // SystemName, so later fields may change without failing the test. The empty default
        // namespace on request keeps UserName and the other child elements out of the operation's
        // namespace.
        assertTrue(body, body.startsWith("<?xml version='1.0' encoding='UTF-8' ?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><GetAccountInfo xmlns=\"accounts.example\"><request xmlns=\"\"><UserName>ann</UserName><Password>secret</Password>"
                + "<ClientInfo><InstallationId>{id}</InstallationId><UserName>ann</UserName><SystemName>PIXEL</SystemName>"));

        String key = xml.encodeToString(EnvelopeEnv.Companion.serializer(GetEncryptionKeyRequest.Companion.serializer()),
                new EnvelopeEnv<>(new GetEncryptionKeyRequest("ann", "secret")));
        // Compared with endsWith, so anything the encoder writes before the envelope, such as a
        // declaration, is allowed. This envelope uses the soapenv and tem prefixes, and every
        // element of the request carries the tem prefix.
        assertTrue(key, key.endsWith("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">"
                + "<soapenv:Body><tem:getenckey><tem:username>ann</tem:username><tem:password>secret</tem:password></tem:getenckey></soapenv:Body></soapenv:Envelope>"));
    }

    @Test
    public void accountReplyIsReadIntoTheModel() {
        // Result, AccountInfo and NeedPin repeat or add namespace declarations, and the reply uses
        // a double-quoted declaration. Decoding must cope with both forms.
        String reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<GetAccountInfoResponse xmlns=\"sosonlinebackup.com\"><GetAccountInfoResult>"
                + "<Result xmlns=\"sosonlinebackup.com\">InvalidUserPassword</Result>"
                + "<AccountInfo xmlns=\"sosonlinebackup.com\"><BackupServerUrl>127.0.0.1:8443</BackupServerUrl><UsedSpace>1024</UsedSpace></AccountInfo>"
                + "<NeedPin>true</NeedPin></GetAccountInfoResult></GetAccountInfoResponse></soap:Body></soap:Envelope>";
        Envelope<SoapGetAccountResponse> envelope = xml.decodeFromString(Envelope.Companion.serializer(SoapGetAccountResponse.Companion.serializer()), reply);
        GetAccountInfoResult result = envelope.getData().getResult();
        assertEquals(SoapAuthenticateResult.InvalidUserPassword, result.result);
        assertEquals("127.0.0.1:8443", result.accountInfo.backupServerUrl);
        // UsedSpace is decoded as a Long, so the test compares it with Long.valueOf(1024) rather
        // than an int.
        assertEquals(Long.valueOf(1024), result.accountInfo.usedSpace);
        assertTrue(result.needPin);
    }

    /** The reply's file list must keep every entry, also after the request's "Files" was written. */
    @Test
    public void protectByHashReplyKeepsEveryFile() {
        ProtectByHashFileInfo file = new ProtectByHashFileInfo(0, "a.jpg", "/DCIM", "5", "2024-01-01", "AB", null, 64);
        // The encoded text is discarded. Writing the request only makes the Files type pass
        // through the serializer before the reply is decoded.
        xml.encodeToString(Envelope.Companion.serializer(ProtectByHashRequest.Companion.serializer()),
                new Envelope<>(new ProtectByHashRequest(new ProtectByHashInnerRequest("ann", "secret", "PIXEL", "2024-01-01", new Files(List.of(file))))));
        // Two entries: index 0 is Unchanged and index 1 is HashNotFound. This reply has no XML
        // declaration.
        String reply = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<ProtectByHashResponse xmlns=\"http://www.vault.example/protect/\"><ProtectByHashResult><Result>Success</Result><Files>"
                + "<ProtectByHashFileInfoResult><Index>0</Index><Status>Unchanged</Status></ProtectByHashFileInfoResult>"
                + "<ProtectByHashFileInfoResult><Index>1</Index><Status>HashNotFound</Status></ProtectByHashFileInfoResult>"
                + "</Files></ProtectByHashResult></ProtectByHashResponse></soap:Body></soap:Envelope>";
        SoapProtectByHashResponse response = xml.decodeFromString(Envelope.Companion.serializer(SoapProtectByHashResponse.Companion.serializer()), reply).getData();
        assertEquals(2, response.result.files.files.size());
        // Checks the second entry specifically, so a decoder that kept only the first entry fails
        // here as well as on the size.
        assertEquals(SoapProtectByHashFileStatus.HashNotFound, response.result.files.files.get(1).status);
    }
}
