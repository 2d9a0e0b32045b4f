#!/usr/bin/env bash
# Android step of the Maven build (exec-maven-plugin runs it in generate-sources):
#   build-android.sh TARGET_DIR
#     unpacks target/aar-files/*.aar, puts their classes into target/classes, compiles
#     src/main/res + AAR res with aapt v1 into target/app.ap_, compiles the AARs' R classes
#     into target/classes and writes com/android/tools/test_config.properties for Robolectric.
#   build-android.sh public-xml R.java... AppResourceIds.java > src/main/res/values/public.xml
#     pins every id of the hand-kept R classes whose resource exists in src/main/res or, after a
#     build, in a library's res under target/aar (styleable
#     skipped; ids always, also declared, as aapt v1 checks public.xml before it sees the layouts'
#     @+id). aapt v1 needs attr at type 0x01.
# Debian packages: aapt android-framework-res unzip
set -euo pipefail
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

if [ "${1:-}" = public-xml ]; then
  shift
  B=$(cd "$(dirname "$0")" && pwd)
  RES_DIRS=("$B/src/main/res" "$B"/target/aar/*/res)
  # resources that exist in src/main/res or a library's res (unpacked by a build), as "type key name"
  # (key: the R field name, dots as underscores)
  { find "${RES_DIRS[@]}" -path '*/values*' -name '*.xml' ! -name public.xml -exec cat {} + | tr '\n' ' ' |
      grep -o '<[a-z-]*\( [a-z:]*="[^"]*"\)*' | awk '{ t = substr($1, 2); n = ""
        for (i = 2; i <= NF; i++) { split($i, kv, "=\""); sub(/"$/, "", kv[2]); if (kv[1] == "type") t = kv[2]; if (kv[1] == "name") n = kv[2] }
        if (t ~ /-array$/) t = "array"; if (n != "" && t != "declare-styleable" && t != "item") print t, n }'
    find "${RES_DIRS[@]}" -mindepth 2 -type f ! -path '*/values*' | sed 's#.*/\([a-z]*\)[^/]*/\([^/.]*\)\.[^/]*$#\1 \2#'
  } | awk 'NF == 2 { k = $2; gsub(/\./, "_", k); print $1, k, $2 }' | sort -u > "${TMPDIR:-/tmp}/res-names.$$"
  awk 'FNR == NR { have[$1 " " $2] = $3; next }
    BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
    /^[ \t]*(public |static |final )*class [A-Za-z$]+/ {
      match($0, /class [A-Za-z$]+/); t = substr($0, RSTART + 6, RLENGTH - 6); sub(/^R\$?/, "", t) }
    t != "" && t != "styleable" && match($0, /static (final )?int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|-?[0-9]+) *;/) {
      split(substr($0, RSTART, RLENGTH), w, /[ =;]+/); o = (w[2] == "final") ? 1 : 0
      name = w[3 + o]; v = w[4 + o]
      if (t != "id" && !((t " " name) in have)) next
      if (t != "id") name = have[t " " name]
      if (v ~ /^0x/) h = tolower(substr(v, 3)); else {
        n = v + 0; h = ""; for (i = 0; i < 8; i++) { h = substr("0123456789abcdef", n % 16 + 1, 1) h; n = int(n / 16) } }
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%s\"/>\n", t, name, h
      if (t == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", name }
    END { print "</resources>" }' "${TMPDIR:-/tmp}/res-names.$$" "$@" | awk '!seen[$0]++'
  rm -f "${TMPDIR:-/tmp}/res-names.$$"
  exit
fi

T=$1
M=$(cd "$(dirname "$0")" && pwd)/src/main
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$M/AndroidManifest.xml" | head -1)
rm -rf "$T/aar" "$T/r-src" "$T/aapt-r"
mkdir -p "$T/aar" "$T/r-src" "$T/aapt-r" "$T/classes" "$T/test-classes/com/android/tools"

RES=()
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions"

# aapt v1 + API 29 framework-res cannot read some aapt2-era library resources:
# drop -v30+ qualified dirs (newer framework symbols) and rewrite four aapt2-only spellings.
find "$T/aar" -path '*/res/*' -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -prune -exec rm -rf {} +
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g' \
  -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
find "$T/aar" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

ASSETS=(); if [ -d "$M/assets" ]; then ASSETS=(-A "$M/assets"); fi
# src/main/res first: it wins over library resources. The app's own R is hand-kept, aapt's copy is dropped;
# the app's packages that have no hand-kept R get aapt's (--extra-packages).
EXTRA=com.tools.pay:com.callaren.phonelogin:org.jssksi.pickerview
aapt package -f --auto-add-overlay --non-constant-id --min-sdk-version 21 --target-sdk-version 34 --extra-packages $EXTRA -m \
  -M "$M/AndroidManifest.xml" -S "$M/res" "${RES[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" \
  -F "$T/app.ap_" -J "$T/aapt-r" --output-text-symbols "$T"

# One R class per library package, holding the symbols of that library's R.txt with this table's values.
for d in "$T"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] || continue
  mkdir -p "$T/r-src/${p//.//}"; cat "$d/R.txt" >> "$T/r-src/${p//.//}/R.txt"
done
for r in $(find "$T/r-src" -name R.txt); do
  p=$(dirname "${r#$T/r-src/}"); p=${p//\//.}
  awk -v pkg="$p" 'FNR == NR { full[$2 " " $3] = $0; next }
    (($2 " " $3) in full) && !seen[$2 " " $3]++ {
      n = split(full[$2 " " $3], f, " "); v = f[4]; for (i = 5; i <= n; i++) v = v " " f[i]
      body[$2] = body[$2] "    public static " f[1] " " f[3] " = " v ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (k in body) printf "  public static final class %s {\n%s  }\n", k, body[k]; print "}" }' \
    "$T/R.txt" "$r" > "${r%.txt}.java"
done
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/r-src" -name R.java) \
  $(for p in ${EXTRA//:/ }; do echo "$T/aapt-r/${p//.//}/R.java"; done)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$M/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
EOF
