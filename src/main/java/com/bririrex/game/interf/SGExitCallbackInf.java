/*
 * The game's exit callback. No channel calls it back yet, so it has no member.
 */
package com.bririrex.game.interf;

public interface SGExitCallbackInf {
}
