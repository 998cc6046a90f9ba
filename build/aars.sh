#!/usr/bin/env bash
# Build step (run by Maven in `initialize`): unpacks each AAR and puts its classes where the compilers and
# surefire see them (target/classes), then links the app's and the AARs' resources with Debian's aapt
# into R classes (target/generated-sources/r) and the resource package that Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
aars="$target/aar"
classes="$target/classes"
mkdir -p "$classes" "$target/generated-sources/r" "$target/assets"
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "aars.sh: $framework missing (apt-get install aapt android-framework-res)"; exit 1; }

for f in "$target"/aar-files/*.aar; do
  d="$aars/$(basename "$f" .aar)"
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  # aapt v1 wants an id declared before a plain @id/ names it; aapt2 did not
  find "$d"/res -name '*.xml' -not -path '*/res/values*' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
  # aapt v1 reads neither <id name=".."/> nor a format on an android: attribute (both aapt2 forms)
  find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' -e 's#</id>##g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
done
stamp="$classes/.aar-classes"
if [ ! -f "$stamp" ] || [ -n "$(find "$aars" -maxdepth 1 -newer "$stamp" -print -quit)" ]; then
  for d in "$aars"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$classes"
    done
    [ -d "$d"assets ] && cp -r "$d"assets/. "$target/assets/"
  done
  rm -f "$classes"/module-info.class "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA
  touch "$stamp"
fi

# aapt v1 knows no navigation resources: they go in as xml, and rgen.py adds R.navigation with the same ids
staged="$target/res-app"
rm -rf "$staged" && cp -r "$base/src/main/res" "$staged"
navigation=()
for d in "$staged"/navigation*; do
  [ -d "$d" ] || continue
  mkdir -p "$staged/xml${d##*/navigation}"
  for f in "$d"/*.xml; do navigation+=("$(basename "$f" .xml)"); mv "$f" "$staged/xml${d##*/navigation}/"; done
  rmdir "$d"
done
grep -rl "@navigation/" "$staged" | xargs -r sed -i 's#@navigation/#@xml/#g'
res_args=(-S "$staged")
for d in "$aars"/*/; do
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && res_args+=(-S "$d"res)
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$target/assets" \
  -I "$framework" -J "$target/generated-sources/r" --output-text-symbols "$target" \
  -F "$target/resources.ap_"
app=com.briratia.hau.smarthome
NAVIGATION="${navigation[*]}" python3 "$base/build/rgen.py" "$target/R.txt" "$base/src/main/res" "$target/generated-sources/r" "$aars" \
  $app.core $app.login $app.splash $app.home $app.profile $app.onboarding
