/*
 * Parses a text list of extra camera surface combinations into SurfaceCombinationOverride objects,
 * fixed at construction in combinations. Input holds specs separated by '|', each an optional
 * alphanumeric camera id and '=' followed by comma-separated type:size pairs; for example "id=a:b,
 * c:d | e:f" gives two specs, the first bound to camera "id". Specs failing the pattern or holding
 * any unparsable pair are logged and dropped whole, and null or empty input yields an empty list.
 */
package unnamed;

import android.util.Log;

import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SurfaceCombinationParser {

    /**
     * Allows at most one '=' and no spaces around '=' or ':', since only the whole spec is
     * trimmed; spaces are allowed only after commas, and the id part takes no underscore.
     */
    public static final SafePattern PATTERN = new SafePattern(
            "^(([a-zA-Z0-9]+)=)?([a-zA-Z0-9_]+:[a-zA-Z0-9_]+)(,\\s*[a-zA-Z0-9_]+:[a-zA-Z0-9_]+)*$"
    );

    /**
     * Looked up once per parser instance from the QuirkManager singleton.
     */
    public final ExtraSupportedSurfaceCombinationsQuirk quirk = (ExtraSupportedSurfaceCombinationsQuirk)
            QuirkManager.getInstance()
                    .getQuirk(ExtraSupportedSurfaceCombinationsQuirk.class);

    public final List<SurfaceCombinationOverride> combinations;

    public SurfaceCombinationParser(String input) {
        List<SurfaceCombinationOverride> parsed;

        if (input != null && input.length() != 0) {
            Iterable<String> tokens =
                    StringSearch.split(input, new String[]{"|"}, 0, 6);

            // Each piece is trimmed, and empty pieces from doubled or trailing '|' are dropped
            // next.
            ArrayList<String> nonEmpty = new ArrayList<>();
            for (String token : tokens) {
                nonEmpty.add(StringSearch.trim(token).toString());
            }

            ArrayList<String> filtered = new ArrayList<>();
            for (String item : nonEmpty) {
                if (item.length() > 0) {
                    filtered.add(item);
                }
            }

            ArrayList<SurfaceCombinationOverride> list = new ArrayList<>();

            // Specs are handled in input order, so combinations keeps that order minus the dropped
            // specs.
            for (String spec : filtered) {
                SurfaceCombinationOverride override = null;

                SafePattern pattern = PATTERN;
                pattern.getClass();
                spec.getClass();

                boolean matches = pattern.pattern.matcher(spec).matches();

                if (!matches) {
                    if (AppLog.isLoggable(6, "CXCP")) {
                        Log.e("CXCP", "Invalid surface combination format: '" + spec + "'");
                    }
                } else {
                    String cameraId = null;
                    String configStr = spec;

                    // No '=' means the spec has no camera id, leaving cameraId null and the whole
                    // spec as the pair list.
                    if (StringSearch.contains(spec, "=", false)) {
                        List<String> parts =
                                StringSearch.split(spec, new String[]{"="}, 2, 2);
                        cameraId = StringSearch.trim(parts.get(0)).toString();
                        configStr = StringSearch.trim(parts.get(1)).toString();
                    }

                    Iterable<String> configTokens =
                            StringSearch.split(configStr, new String[]{","}, 0, 6);

                    ArrayList<String> cleanedTokensRaw = new ArrayList<>();
                    for (String token : configTokens) {
                        cleanedTokensRaw.add(StringSearch.trim(token).toString());
                    }

                    ArrayList<String> cleanedTokens = new ArrayList<>();
                    for (String token : cleanedTokensRaw) {
                        if (token.length() > 0) {
                            cleanedTokens.add(token);
                        }
                    }

                    ArrayList<SurfaceConfig> configs = new ArrayList<>();
                    boolean parseSuccess = true;

                    for (String tokenSpec : cleanedTokens) {
                        SurfaceConfig config = null;

                        List<String> subParts =
                                StringSearch.split(tokenSpec, new String[]{":"}, 0, 6);

                        // A pair that does not split into exactly two parts leaves config null,
                        // which fails the whole spec below.
                        if (subParts.size() != 2) {
                            if (AppLog.isLoggable(6, "CXCP")) {
                                Log.e("CXCP",
                                        "Invalid surface config format '" + tokenSpec
                                                + "' in '" + spec + "'.");
                            }
                        } else {
                            try {
                                String typeStr = StringSearch.trim(subParts.get(0)).toString();
                                // Upper-casing with Locale.US makes names case-insensitive
                                // regardless of device locale; an unknown name makes valueOf
                                // throw, which the catch logs with the valid names.
                                ImageFormatType format =
                                        ImageFormatType.valueOf(typeStr.toUpperCase(Locale.US));

                                String sizeStr = StringSearch.trim(subParts.get(1)).toString();
                                SurfaceSize size =
                                        SurfaceSize.valueOf(sizeStr.toUpperCase(Locale.US));

                                // Every parsed config gets the same default stream use case.
                                StreamUseCase useCase = SurfaceConfig.defaultStreamUseCase;
                                config = FieldSchemaSource.create(format, size, useCase);

                            } catch (Exception e) {
                                if (AppLog.isLoggable(6, "CXCP")) {
                                    Log.e("CXCP",
                                            "Failed to parse config '" + tokenSpec
                                                    + "' in '" + spec
                                                    + "'. Valid types: " + ImageFormatType.allTypes
                                                    + ", Valid sizes: " + SurfaceSize.allSizes,
                                            e);
                                }
                            }
                        }

                        // One bad pair discards the spec entirely; partial combinations are never
                        // kept.
                        if (config == null) {
                            parseSuccess = false;
                            break;
                        }

                        configs.add(config);
                    }

                    // All pairs go into one PermutationMatcher, and the override pairs it with the
                    // camera id, null meaning no id was given.
                    if (parseSuccess && !configs.isEmpty()) {
                        PermutationMatcher permutationMatcher = new PermutationMatcher();
                        for (SurfaceConfig config : configs) {
                            permutationMatcher.addEntry(config);
                        }

                        AppLog.isLoggable(4, "CXCP");

                        override = new SurfaceCombinationOverride(cameraId, permutationMatcher);
                    }
                }

                if (override != null) {
                    list.add(override);
                }
            }

            parsed = list;
        } else {
            // Empty input skips parsing and gives the shared EmptyList.
            parsed = EmptyList.EMPTY;
        }

        this.combinations = parsed;
    }
}
