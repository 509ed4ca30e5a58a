/*
 * Builds a signature type group with two types, two targets and one label, wraps it as a FHIR
 * datatype and sends it through a JSON encode and parse inside a Parameters resource. It then
 * unwraps the parsed value and prints its id, labels, type ids and each target's name and flags.
 */
import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.parser.IParser;

import java.util.List;

import org.evrinor.dalsavik.ganimed.ttp.cm2.config.LabeledId;
import org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature.SignatureType;
import org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature.SignatureTypeGroup;
import org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature.SignatureTypeGroupTarget;
import org.evrinor.dalsavik.ganimed.ttp.cm2.dto.enums.ConsentTemplateType;
import org.evrinor.dalsavik.magic.fhir.datatypes.config.signature.ConsentSignatureTypeGroup;
import org.hl7.fhir.r4.model.Parameters;

/**
 * Wraps a signature type group, exchanges it as FHIR JSON and unwraps what comes back.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		SignatureTypeGroup group = new SignatureTypeGroup("patient-signatures", List.of(new SignatureType("patient"), new SignatureType("guardian")),
				List.of(new SignatureTypeGroupTarget(ConsentTemplateType.CONSENT, false, false), new SignatureTypeGroupTarget(ConsentTemplateType.REVOCATION, true, false)),
				List.of("Patient signatures"));
		FhirContext context = FhirContext.forR4();
		// Registers the custom datatype with the context so that the parser can handle it when
		// encoding and parsing the parameter value.
		context.registerCustomType(ConsentSignatureTypeGroup.class);
		IParser parser = context.newJsonParser().setPrettyPrint(true);
		Parameters parameters = new Parameters();
		parameters.addParameter().setName("group").setValue(new ConsentSignatureTypeGroup(group));
		String json = parser.encodeResourceToString(parameters);
		System.out.println(json);
		// The cast assumes the first parameter's value comes back from the parser as the
		// registered wrapper type.
		ConsentSignatureTypeGroup parsed = (ConsentSignatureTypeGroup) parser.parseResource(Parameters.class, json).getParameterFirstRep().getValue();
		// Unwrapping may throw InvalidExchangeFormatException, which main passes on through its
		// throws clause.
		SignatureTypeGroup back = parsed.unwrap();
		// idsAsList maps the SignatureType list to its ids in list order, which here is patient,
		// then guardian.
		System.out.println("id " + back.getId() + ", labels " + back.getLabels() + ", types " + LabeledId.idsAsList(back.getTypes()));
		for (SignatureTypeGroupTarget target : back.getTargets()) {
			System.out.println("target " + target.getName() + ", optional " + target.isOptional() + ", exclude " + target.isExclude());
		}
	}
}
