package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK, which no registry serves. */
public class VLocation {
}
