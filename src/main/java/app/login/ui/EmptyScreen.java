package app.login.ui;

import e.e_2;

/**
 * Declares no members, so it uses the base class unchanged.
 */
public class EmptyScreen extends e_2 {}
