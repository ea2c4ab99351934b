package com.peltetra.framework;

/** Plug-in framework replacement: the type of a user plug-in (the framework calls none of its members here). */
public interface InterfaceUser {
}
