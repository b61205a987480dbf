package com.whatsapp.protocol;

/**
 * The child node of a call stanza: its tag names the call action (offer, accept, terminate...).
 */
public class VoipStanzaChildNode {
    public final String tag;

    public VoipStanzaChildNode(String tag) {
        this.tag = tag;
    }
}
