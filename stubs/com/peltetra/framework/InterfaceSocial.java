package com.peltetra.framework;

/** Plug-in framework replacement: the type of a social plug-in (the framework calls none of its members here). */
public interface InterfaceSocial {
}
