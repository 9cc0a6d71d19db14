/*
 * Holds the four parts a SOAP call is made from: the service, the session store, the mapper and
 * the XML holder. They are set once in the constructor and exposed as final fields.
 */
package soapclient;

import com.norravex.common.data.soap.SoapXmlHolder;

import mappers.SoapMapper;

import service.SoapService;

import session.SessionStore;

/** BackupProviderFactory's binding 12: the parts a SOAP call is made from. */
public final class SoapCallFactory {
    public final SoapService soapService;
    public final SessionStore sessionStore;
    public final SoapMapper soapMapper;
    public final SoapXmlHolder soapXmlHolder;

    /**
     * No null checks; each argument is stored as given.
     */
    public SoapCallFactory(SoapService soapService, SessionStore sessionStore, SoapMapper soapMapper, SoapXmlHolder soapXmlHolder) {
        this.soapService = soapService;
        this.sessionStore = sessionStore;
        this.soapMapper = soapMapper;
        this.soapXmlHolder = soapXmlHolder;
    }
}
