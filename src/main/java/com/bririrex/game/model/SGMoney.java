/*
 * An amount in yuan. valueOfRMBFen gives it in fen, so 6 yuan is 600.
 */
package com.bririrex.game.model;

import java.math.BigDecimal;

public class SGMoney {

	private final BigDecimal yuan;

	public SGMoney(double yuan) {
		this.yuan = BigDecimal.valueOf(yuan);
	}

	public BigDecimal valueOfRMBFen() {
		return yuan.movePointRight(2);
	}
}
