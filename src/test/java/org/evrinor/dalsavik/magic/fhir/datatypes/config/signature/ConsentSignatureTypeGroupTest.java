/*
 * Tests ConsentSignatureTypeGroup through a helper that wraps a group with the given id and type
 * ids, one label and two fixed targets: CONSENT marked optional and REFUSAL marked exclude. The
 * tests cover wrapping, unwrapping, deep copying, ordering, equality, toString and a JSON and XML
 * round trip.
 */
package org.evrinor.dalsavik.magic.fhir.datatypes.config.signature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.parser.IParser;

import java.util.List;

import org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature.SignatureType;
import org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature.SignatureTypeGroup;
import org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature.SignatureTypeGroupTarget;
import org.evrinor.dalsavik.ganimed.ttp.cm2.dto.enums.ConsentTemplateType;
import org.hl7.fhir.r4.model.Parameters;
import org.junit.jupiter.api.Test;

class ConsentSignatureTypeGroupTest {
	static ConsentSignatureTypeGroup group(String id, String... types) {
		return new ConsentSignatureTypeGroup(new SignatureTypeGroup(id, List.of(types).stream().map(SignatureType::new).toList(),
				List.of(new SignatureTypeGroupTarget(ConsentTemplateType.CONSENT, true, false), new SignatureTypeGroupTarget(ConsentTemplateType.REFUSAL, false, true)),
				List.of("label")));
	}

	@Test
	void wraps() {
		ConsentSignatureTypeGroup group = group("g", "b", "a");
		assertEquals("g", group.getId());
		assertEquals(List.of("label"), group.getLabels());
		// The wrapper reports type ids in the given order, not sorted.
		assertEquals(List.of("b", "a"), group.getTypes());
		assertEquals(new ConsentSignatureTypeGroupTarget(new SignatureTypeGroupTarget(ConsentTemplateType.REFUSAL, false, true)), group.getTargets().get(1));
		// Wrapping null must give a null id and empty label, type and target lists.
		ConsentSignatureTypeGroup empty = new ConsentSignatureTypeGroup(null);
		assertNull(empty.getId());
		assertTrue(empty.getLabels().isEmpty() && empty.getTypes().isEmpty() && empty.getTargets().isEmpty());
	}

	@Test
	void unwraps() throws Exception {
		SignatureTypeGroup group = group("g", "b", "a").unwrap();
		assertEquals("g", group.getId());
		assertEquals(List.of("label"), group.getLabels());
		assertEquals(List.of("b", "a"), group.getTypes().stream().map(SignatureType::getId).toList());
		SignatureTypeGroupTarget target = group.getTargets().get(0);
		assertEquals(List.of(ConsentTemplateType.CONSENT, true, false), List.of(target.getName(), target.isOptional(), target.isExclude()));
	}

	@Test
	void copies() {
		ConsentSignatureTypeGroup group = group("g", "a");
		ConsentSignatureTypeGroup copy = group.copy();
		assertEquals(group, copy);
		assertNotSame(group.getTargets().get(0), copy.getTargets().get(0));
		// Changing the copy's target must leave the original optional, which shows that targets
		// are copied, not shared.
		copy.getTargets().get(0).setOptional(false);
		assertTrue(group.getTargets().get(0).isOptional());
		// Passing the wrapper's own target list back in must keep both of its entries.
		copy.setTargets(copy.getTargets());
		assertEquals(2, copy.getTargets().size());
		// Capturing null must reset the copy to an empty wrapper.
		copy.capture(null);
		assertEquals(new ConsentSignatureTypeGroup(), copy);
	}

	@Test
	void comparesAndEquals() {
		assertEquals(group("g", "a", "b").hashCode(), group("g", "a", "b").hashCode());
		// Type order affects equality, so b,a differs from a,b.
		assertNotEquals(group("g", "a", "b"), group("g", "b", "a"));
		// The id is compared first: f sorts before g, whatever the types are.
		assertTrue(group("f", "b").compareTo(group("g", "a")) < 0);
		ConsentSignatureTypeGroup fewerTargets = group("g", "b");
		fewerTargets.getTargets().remove(0);
		// With equal ids and labels, the group with one target sorts first even though its type b
		// sorts after a, so targets are compared before types.
		assertTrue(fewerTargets.compareTo(group("g", "a")) < 0);
		// When everything else is equal, types are compared element by element: b sorts before c.
		assertTrue(group("g", "a", "b").compareTo(group("g", "a", "c")) < 0);
		ConsentSignatureTypeGroup otherTarget = group("g", "a");
		otherTarget.getTargets().get(0).setExclude(true);
		// The test asserts that compareTo ignores the exclude flag while equals does not.
		assertEquals(0, otherTarget.compareTo(group("g", "a")));
		assertNotEquals(group("g", "a"), otherTarget);
	}

	@Test
	void printsValues() {
		// Expects short class names and no identity hash codes in the output.
		assertEquals("ConsentSignatureTypeGroup[id=g,labels=[label],types=[a],targets=[ConsentSignatureTypeGroupTarget[name=CONSENT,optional=true,exclude=false], "
				+ "ConsentSignatureTypeGroupTarget[name=REFUSAL,optional=false,exclude=true]]]", group("g", "a").toString());
	}

	@Test
	void exchangesInFhirResources() throws Exception {
		FhirContext context = FhirContext.forR4();
		// Without this registration the parsers could not handle the custom datatype.
		context.registerCustomType(ConsentSignatureTypeGroup.class);
		Parameters parameters = new Parameters();
		parameters.addParameter().setName("group").setValue(group("g", "a", "b"));
		// Both the JSON and the XML parser must encode the value and parse it back to an equal
		// wrapper.
		for (IParser parser : List.of(context.newJsonParser(), context.newXmlParser())) {
			ConsentSignatureTypeGroup parsed = (ConsentSignatureTypeGroup) parser.parseResource(Parameters.class, parser.encodeResourceToString(parameters)).getParameterFirstRep().getValue();
			assertEquals(group("g", "a", "b"), parsed);
			assertEquals(ConsentTemplateType.REFUSAL, parsed.unwrap().getTargets().get(1).getName());
		}
	}
}
