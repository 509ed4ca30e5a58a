/*
 * Checks that a wrapped target unwraps to the same name and flags, and that a wrapper with no
 * values unwraps to a null name and two false flags.
 */
package org.evrinor.dalsavik.magic.fhir.datatypes.config.signature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature.SignatureTypeGroupTarget;
import org.evrinor.dalsavik.ganimed.ttp.cm2.dto.enums.ConsentTemplateType;
import org.junit.jupiter.api.Test;

class ConsentSignatureTypeGroupTargetTest {
	@Test
	void wrapsAndUnwraps() throws Exception {
		SignatureTypeGroupTarget target = new ConsentSignatureTypeGroupTarget(new SignatureTypeGroupTarget(ConsentTemplateType.REVOCATION, false, true)).unwrap();
		assertEquals(ConsentTemplateType.REVOCATION, target.getName());
		assertFalse(target.isOptional());
		assertTrue(target.isExclude());
	}

	@Test
	void unsetValuesReadAsNullAndFalse() throws Exception {
		ConsentSignatureTypeGroupTarget unset = new ConsentSignatureTypeGroupTarget();
		SignatureTypeGroupTarget target = unset.unwrap();
		assertNull(target.getName());
		// The unset boolean elements read as the default false passed by the wrapper.
		assertFalse(target.isOptional() || target.isExclude());
		// Wrapping a null target must give a wrapper that is equal to the no-argument one and has
		// the same hash code.
		assertEquals(new ConsentSignatureTypeGroupTarget(null), unset);
		assertEquals(new ConsentSignatureTypeGroupTarget(null).hashCode(), unset.hashCode());
	}
}
